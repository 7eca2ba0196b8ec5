package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class MainActivityRefreshListener implements View.OnClickListener {
   final MainActivity_ activity;
   
   MainActivityRefreshListener(MainActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Forwards the click to the activity's onBackClick so the logic lives there.
    */
   public void onClick(View view) {
      activity.onBackClick();
   }
}
