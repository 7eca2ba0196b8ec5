package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class MainActivityUserManagerClickListener implements View.OnClickListener {
   final MainActivity_ activity;
   
   MainActivityUserManagerClickListener(MainActivity_ activity) {
      this.activity = activity;
   }
   
   /**
    * Passes the clicked view to the activity's shared onMenuItemClick handler.
    */
   public void onClick(View view) {
      activity.onMenuItemClick(view);
   }
}
