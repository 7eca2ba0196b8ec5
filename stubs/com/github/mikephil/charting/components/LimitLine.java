package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's limit line: a value and a colour, stored. */
public class LimitLine {

    private final float limit;
    private int color;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public void a(int color) {
        this.color = color;
    }
}
