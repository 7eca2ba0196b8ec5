/*
 * Listener on the About screen's help row; it keeps the activity it was built with and forwards
 * every click to it.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class AboutHelpClickListener implements View.OnClickListener {
   final AboutActivity_ activity;
   
   AboutHelpClickListener(AboutActivity_ activity) {
      this.activity = activity;
   }
   
   /**
    * Passes the clicked view to the About screen's onViewClick handler.
    */
   public void onClick(View view) {
      activity.onViewClick(view);
   }
}
