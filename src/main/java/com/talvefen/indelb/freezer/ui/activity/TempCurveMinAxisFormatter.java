package com.talvefen.indelb.freezer.ui.activity;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

class TempCurveMinAxisFormatter implements FillFormatter {
   final TempCurveActivity activity;
   
   TempCurveMinAxisFormatter(TempCurveActivity activityParam) {
      activity = activityParam;
   }
   
   /**
    * The fill under this line always reaches a fixed y of -20, whatever the data set or chart.
    */
   public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
      return -20.0F;
   }
}
