package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class AboutViewClickListener2 implements View.OnClickListener {
   final AboutActivity_ activity;
   
   AboutViewClickListener2(AboutActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the About screen's onSecondaryClick handler.
    */
   public void onClick(View view) {
      activity.onSecondaryClick(view);
   }
}
