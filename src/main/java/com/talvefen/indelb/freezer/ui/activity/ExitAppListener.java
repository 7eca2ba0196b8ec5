/*
 * Dialog button handler that ends the app by killing its own process; the button id and dialog are
 * ignored.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.DialogInterface;

class ExitAppListener implements DialogInterface.OnClickListener {
   final MainActivity activity;
   
   ExitAppListener(MainActivity activity) {
      this.activity = activity;
   }
   
   public void onClick(DialogInterface dialog, int id) {
      android.os.Process.killProcess(android.os.Process.myPid());
   }
}
