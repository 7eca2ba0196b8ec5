/*
 * A thin adapter holding one MainActivity_ reference and nothing else. Every click it receives is
 * forwarded without checks.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class MainActivityPrivacyClickListener implements View.OnClickListener {
   final MainActivity_ activity;
   
   MainActivityPrivacyClickListener(MainActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the activity's shared onViewClick handler.
    */
   public void onClick(View view) {
      activity.onViewClick(view);
   }
}
