/*
 * Click listener built around a TempCurveActivity_; unlike the zone and date listeners, it routes
 * to onConfirmClick rather than to the shared onViewClick.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class TempCurveConfirmClickListener implements View.OnClickListener {
   final TempCurveActivity_ activity;
   
   TempCurveConfirmClickListener(TempCurveActivity_ activity) {
      this.activity = activity;
   }
   
   /**
    * Passes the clicked view to the temperature curve screen's onConfirmClick handler.
    */
   public void onClick(View view) {
      activity.onConfirmClick(view);
   }
}
