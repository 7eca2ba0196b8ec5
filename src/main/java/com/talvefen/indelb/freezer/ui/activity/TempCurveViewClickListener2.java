package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class TempCurveViewClickListener2 implements View.OnClickListener {
   final TempCurveActivity_ activity;
   
   TempCurveViewClickListener2(TempCurveActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the temperature curve screen's shared onViewClick handler.
    */
   public void onClick(View view) {
      activity.onViewClick(view);
   }
}
