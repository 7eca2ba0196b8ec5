/*
 * Applies the picked date to the temperature curve screen: closes the popup, shows the date,
 * clears both charts' data, then requests that date's history from page 1 with a loading message.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.LogUtil;

class TempCurveDateConfirmListener implements View.OnClickListener {
   final TempCurveActivity activity;
   
   TempCurveDateConfirmListener(TempCurveActivity activityParam) {
      activity = activityParam;
   }
   
   public void onClick(View view) {
      activity.datePopup.dismiss();
      activity.dateText.setText(activity.selectedDate);


      // Starting over at page 1 with emptied lists keeps the new date's records from being
      // appended to the old date's.
      activity.page = 1;
      if(!activity.leftData.isEmpty()&&activity.leftData!=null){
         activity.leftData.clear();
      }
      if(!activity.rightData.isEmpty()&&activity.rightData!=null){
         activity.rightData.clear();
      }
      activity.leftChart.P();
      activity.rightChart.P();
      activity.leftChart.l();
      activity.rightChart.l();
      activity.leftChart.invalidate();
      activity.rightChart.invalidate();




      LogUtil.log("tvDate.getText().toString()+deviceId2"+activity.selectedDate+"id2"+activity.deviceId);

      activity.showLoading(activity.getString(R.string.waiting));
      activity.dataAgent.getHistoryTemperature(activity.deviceId, activity.selectedDate, activity.page, TempCurveActivity.PAGE_SIZE);
   }
}
