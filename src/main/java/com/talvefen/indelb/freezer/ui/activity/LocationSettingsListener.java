/*
 * Dialog button handler that opens the system location settings screen from the main activity,
 * whichever button was pressed.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener implements DialogInterface.OnClickListener {
   final MainActivity activity;
   
   LocationSettingsListener(MainActivity activityParam) {
      activity = activityParam;
   }
   
   public void onClick(DialogInterface dialog, int id) {
      Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
      // The new-task flag lets the settings screen start in a task of its own.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
   }
}
