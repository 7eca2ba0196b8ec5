/*
 * Click listener for the curve screen's date control; it shares onViewClick with the zone
 * listeners, so that handler must tell the views apart itself.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class TempCurveDateClickListener implements View.OnClickListener {
   final TempCurveActivity_ activity;
   
   TempCurveDateClickListener(TempCurveActivity_ activity) {
      this.activity = activity;
   }
   
   /**
    * Passes the clicked view to the temperature curve screen's shared onViewClick handler.
    */
   public void onClick(View view) {
      activity.onViewClick(view);
   }
}
