package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class MainActivitySettingMoreClickListener implements View.OnClickListener {
   final MainActivity_ activity;
   
   MainActivitySettingMoreClickListener(MainActivity_ activity) {
      this.activity = activity;
   }
   
   /**
    * Passes the clicked view to the activity's shared onMenuItemClick handler.
    */
   public void onClick(View view) {
      activity.onMenuItemClick(view);
   }
}
