package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class RegisterChooseOtherClickListener implements View.OnClickListener {
   final RegisterChooseActivity_ activity;
   
   RegisterChooseOtherClickListener(RegisterChooseActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the register-choose screen's onConfirmClick handler.
    */
   public void onClick(View view) {
      activity.onConfirmClick(view);
   }
}
