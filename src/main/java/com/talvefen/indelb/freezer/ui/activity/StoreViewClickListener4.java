package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class StoreViewClickListener4 implements View.OnClickListener {
   final StoreActivity_ activity;
   
   StoreViewClickListener4(StoreActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the store screen's shared onViewClick handler.
    */
   public void onClick(View view) {
      activity.onViewClick(view);
   }
}
