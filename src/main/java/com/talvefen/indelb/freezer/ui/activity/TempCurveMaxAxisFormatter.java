package com.talvefen.indelb.freezer.ui.activity;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

class TempCurveMaxAxisFormatter implements FillFormatter {
   final TempCurveActivity activity;
   
   TempCurveMaxAxisFormatter(TempCurveActivity activityParam) {
      activity = activityParam;
   }
   
   /**
    * The fill for this line always anchors at a fixed y of -4, whatever the data set or chart.
    */
   public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
      return -4.0F;
   }
}
