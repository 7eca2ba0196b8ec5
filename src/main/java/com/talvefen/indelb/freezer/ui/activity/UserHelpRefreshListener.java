package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class UserHelpRefreshListener implements View.OnClickListener {
   final UserHelpActivity_ activity;
   
   UserHelpRefreshListener(UserHelpActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Forwards the click to the user help screen's onBackClick.
    */
   public void onClick(View view) {
      activity.onBackClick();
   }
}
