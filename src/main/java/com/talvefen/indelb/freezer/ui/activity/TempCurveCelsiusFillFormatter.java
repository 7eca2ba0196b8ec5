/*
 * Fill formatter for the Celsius curve of the temperature chart. The chart library calls
 * getFillLinePosition when it draws a filled line, and the fill spans from the line to the
 * returned y, here a constant.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

class TempCurveCelsiusFillFormatter implements FillFormatter {
   final TempCurveActivity activity;
   
   TempCurveCelsiusFillFormatter(TempCurveActivity activity) {
      this.activity = activity;
   }
   
   /**
    * The fill under this line always reaches a fixed y of -20, whatever the data set or chart.
    */
   public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
      return -20.0F;
   }
}
