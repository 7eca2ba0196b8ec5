package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class AboutViewClickListener implements View.OnClickListener {
   final AboutActivity_ activity;
   
   AboutViewClickListener(AboutActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the About screen's onViewClick handler.
    */
   public void onClick(View view) {
      activity.onViewClick(view);
   }
}
