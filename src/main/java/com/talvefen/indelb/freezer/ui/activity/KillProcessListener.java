/*
 * Dialog button handler that kills the app's own process at once; which button was pressed does
 * not matter.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.DialogInterface;

class KillProcessListener implements DialogInterface.OnClickListener {
   final MainActivity activity;
   
   KillProcessListener(MainActivity activityParam) {
      activity = activityParam;
   }
   
   public void onClick(DialogInterface dialog, int id) {
      android.os.Process.killProcess(android.os.Process.myPid());
   }
}
