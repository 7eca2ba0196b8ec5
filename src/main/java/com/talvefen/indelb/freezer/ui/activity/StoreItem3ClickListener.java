/*
 * Wired to the third store entry by StoreActivity_; StoreActivity.onViewClick answers every entry
 * alike with the coming-soon toast.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class StoreItem3ClickListener implements View.OnClickListener {
   final StoreActivity_ activity;
   
   StoreItem3ClickListener(StoreActivity_ activity) {
      this.activity = activity;
   }
   
   /**
    * Passes the clicked view to the store screen's shared onViewClick handler.
    */
   public void onClick(View view) {
      activity.onViewClick(view);
   }
}
