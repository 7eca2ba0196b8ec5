package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart's view port, as handed to a ValueFormatter; nothing is read from it. */
public class ViewPortHandler {
}
