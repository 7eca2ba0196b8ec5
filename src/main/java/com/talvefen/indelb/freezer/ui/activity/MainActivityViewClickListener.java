package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class MainActivityViewClickListener implements View.OnClickListener {
   final MainActivity_ activity;
   
   MainActivityViewClickListener(MainActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the activity's shared onMenuItemClick handler.
    */
   public void onClick(View view) {
      activity.onMenuItemClick(view);
   }
}
