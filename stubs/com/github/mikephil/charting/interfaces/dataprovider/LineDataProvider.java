package com.github.mikephil.charting.interfaces.dataprovider;

/** Stand-in for MPAndroidChart's line chart type, as handed to a FillFormatter. */
public interface LineDataProvider {
}
