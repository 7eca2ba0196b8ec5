/*
 * Click handler that closes the temperature curve screen by finishing its activity; the clicked
 * view is ignored.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class TempCurveFinishListener implements View.OnClickListener {
   final TempCurveActivity activity;
   
   TempCurveFinishListener(TempCurveActivity activityParam) {
      activity = activityParam;
   }
   
   public void onClick(View view) {
      activity.finish();
   }
}
