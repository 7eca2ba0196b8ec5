package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** Stand-in for MPAndroidChart's line data set type: the points a chart draws. */
public interface ILineDataSet {

    List<Entry> getEntries();
}
