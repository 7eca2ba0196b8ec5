/*
 * Click handler for the register-choose screen that delegates to the activity without passing on
 * the clicked view.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class RegisterChooseRefreshListener implements View.OnClickListener {
   final RegisterChooseActivity_ activity;
   
   RegisterChooseRefreshListener(RegisterChooseActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Forwards the click to the register-choose screen's onBackClick.
    */
   public void onClick(View view) {
      activity.onBackClick();
   }
}
