package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class StoreOtherClickListener implements View.OnClickListener {
   final StoreActivity_ activity;
   
   StoreOtherClickListener(StoreActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the store screen's onConfirmClick handler.
    */
   public void onClick(View view) {
      activity.onConfirmClick(view);
   }
}
