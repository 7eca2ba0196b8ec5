package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class PreferenceOtherClickListener implements View.OnClickListener {
   final PreferenceActivity_ activity;
   
   PreferenceOtherClickListener(PreferenceActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the preference screen's onConfirmClick handler.
    */
   public void onClick(View view) {
      activity.onConfirmClick(view);
   }
}
