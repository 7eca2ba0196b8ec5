package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class MainActivityAgreementClickListener implements View.OnClickListener {
   final MainActivity_ activity;
   
   MainActivityAgreementClickListener(MainActivity_ activity) {
      this.activity = activity;
   }
   
   /**
    * Passes the clicked view to the activity's shared onMenuItemClick handler.
    */
   public void onClick(View view) {
      activity.onMenuItemClick(view);
   }
}
