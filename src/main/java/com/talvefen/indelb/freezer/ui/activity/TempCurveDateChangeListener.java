/*
 * Records the date chosen in the picker on the temperature curve activity; nothing is reloaded
 * here, since the confirm handler reads it later.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.talvefen.indelb.freezer.ui.widget.PickerView;

class TempCurveDateChangeListener implements PickerView.PickerViewListener {
   final TempCurveActivity activity;
   
   TempCurveDateChangeListener(TempCurveActivity activityParam) {
      activity = activityParam;
   }
   
   public void onDateSelected(String time) {
      activity.selectedDate = time;
   }
}
