package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class TempCurveOtherClickListener implements View.OnClickListener {
   final TempCurveActivity_ activity;
   
   TempCurveOtherClickListener(TempCurveActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the temperature curve screen's onConfirmClick handler.
    */
   public void onClick(View view) {
      activity.onConfirmClick(view);
   }
}
