/*
 * Listener on the About screen's left header button; it keeps the activity it was built with and
 * forwards every click to it.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {
   final AboutActivity_ activity;
   
   AboutBackClickListener(AboutActivity_ activity) {
      this.activity = activity;
   }
   
   /**
    * Passes the clicked view to the About screen's onSecondaryClick handler.
    */
   public void onClick(View view) {
      activity.onSecondaryClick(view);
   }
}
