/*
 * Bound at construction to one MainActivity_. The click goes straight through, and any distinction
 * between views happens in the activity.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class MainActivityNoticeClickListener implements View.OnClickListener {
   final MainActivity_ activity;
   
   MainActivityNoticeClickListener(MainActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the activity's shared onViewClick handler.
    */
   public void onClick(View view) {
      activity.onViewClick(view);
   }
}
