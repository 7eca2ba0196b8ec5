package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class UserHelpOtherClickListener implements View.OnClickListener {
   final UserHelpActivity_ activity;
   
   UserHelpOtherClickListener(UserHelpActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the user help screen's onConfirmClick handler.
    */
   public void onClick(View view) {
      activity.onConfirmClick(view);
   }
}
