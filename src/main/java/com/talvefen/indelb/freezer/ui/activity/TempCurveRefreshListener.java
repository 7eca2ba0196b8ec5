package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class TempCurveRefreshListener implements View.OnClickListener {
   final TempCurveActivity_ activity;
   
   TempCurveRefreshListener(TempCurveActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Forwards the click to the temperature curve screen's onBackClick.
    */
   public void onClick(View view) {
      activity.onBackClick();
   }
}
