/*
 * Click handler on the preference screen that only delegates to the activity and keeps no state of
 * its own.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class PreferenceRefreshListener implements View.OnClickListener {
   final PreferenceActivity_ activity;
   
   PreferenceRefreshListener(PreferenceActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Forwards the click to the preference screen's onBackClick.
    */
   public void onClick(View view) {
      activity.onBackClick();
   }
}
