/*
 * Turns a dialog button press into a BLE permission request for the MainActivity given at
 * construction. The dialog and the button id are ignored.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.DialogInterface;

import com.talvefen.indelb.freezer.util.BleHelper;

/**
 * Any button wired to this dialog requests BLE permissions through BleHelper.
 */
class PermissionRequestListener implements DialogInterface.OnClickListener {
   final MainActivity activity;
   
   PermissionRequestListener(MainActivity activity) {
      this.activity = activity;
   }
   
   public void onClick(DialogInterface dialog, int id) {
      // Every request from this listener carries MainActivity.REQUEST_LOCATION_PERMISSION,
      // whichever dialog button was pressed.
      BleHelper.requestBlePermissions(activity, MainActivity.REQUEST_LOCATION_PERMISSION);
   }
}
