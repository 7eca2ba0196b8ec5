/*
 * Holds one RegisterChooseActivity_ and forwards to onConfirmClick rather than a shared click
 * handler. It keeps no other state.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class RegisterChooseConfirmClickListener implements View.OnClickListener {
   final RegisterChooseActivity_ activity;
   
   RegisterChooseConfirmClickListener(RegisterChooseActivity_ activity) {
      this.activity = activity;
   }
   
   /**
    * Passes the clicked view to the register-choose screen's onConfirmClick handler.
    */
   public void onClick(View view) {
      activity.onConfirmClick(view);
   }
}
