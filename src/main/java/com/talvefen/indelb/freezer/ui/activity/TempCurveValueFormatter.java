/*
 * Chart value formatter that renders every value with one decimal place and ignores its other
 * arguments.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class TempCurveValueFormatter implements ValueFormatter {
   final TempCurveActivity activity;
   
   TempCurveValueFormatter(TempCurveActivity activityParam) {
      activity = activityParam;
   }
   
   public String getFormattedValue(float value, Entry entry, int number, ViewPortHandler viewPortHandler) {
      // String.format uses the default locale, so -18.04f becomes -18.0, or -18,0 where a comma is
      // the decimal separator.
      return String.format("%.1f", value);
   }
}
