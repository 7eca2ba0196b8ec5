/*
 * Logs out from a dialog button: clears the log user id and the stored session, starts the login
 * screen, then finishes the main activity.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.DialogInterface;

import com.talvefen.sdk.config.SdkLog;
import com.talvefen.sdk.util.SessionUtil;

class LogoutListener implements DialogInterface.OnClickListener {
   final MainActivity activity;
   
   LogoutListener(MainActivity activityParam) {
      activity = activityParam;
   }
   
   public void onClick(DialogInterface dialog, int id) {
      SdkLog.setUserId(null);
      SessionUtil.clear(activity);
      LoginActivity_.newBuilder(activity).start();
      activity.finish();

   }
}
