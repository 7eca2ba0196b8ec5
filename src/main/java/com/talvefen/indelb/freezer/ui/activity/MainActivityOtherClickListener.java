package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class MainActivityOtherClickListener implements View.OnClickListener {
   final MainActivity_ activity;
   
   MainActivityOtherClickListener(MainActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the activity's onConfirmClick handler.
    */
   public void onClick(View view) {
      activity.onConfirmClick(view);
   }
}
