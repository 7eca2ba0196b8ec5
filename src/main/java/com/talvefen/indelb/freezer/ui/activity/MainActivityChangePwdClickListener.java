/*
 * Keeps only the MainActivity_ it was built with. Any number of views could share one instance,
 * since it holds nothing else.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class MainActivityChangePwdClickListener implements View.OnClickListener {
   final MainActivity_ activity;
   
   MainActivityChangePwdClickListener(MainActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the activity's shared onViewClick handler.
    */
   public void onClick(View view) {
      activity.onViewClick(view);
   }
}
