/*
 * Fill formatter for the Fahrenheit curve of the temperature chart. The chart library asks it
 * where a filled line's area ends, and the constant answer keeps the fill's edge fixed as data and
 * axis range change.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

class TempCurveFahrenheitFillFormatter implements FillFormatter {
   final TempCurveActivity activity;
   
   TempCurveFahrenheitFillFormatter(TempCurveActivity activity) {
      this.activity = activity;
   }
   
   /**
    * The fill for this line always anchors at a fixed y of -4, whatever the data set or chart.
    */
   public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
      return -4.0F;
   }
}
