/*
 * Wired to the header's left button by StoreActivity_; onBackClick is not defined on the store
 * screen and comes from a base class.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class StoreBackClickListener implements View.OnClickListener {
   final StoreActivity_ activity;
   
   StoreBackClickListener(StoreActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Forwards the click to the store screen's onBackClick.
    */
   public void onClick(View view) {
      activity.onBackClick();
   }
}
