package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's x axis: its styling setters store their value. */
public class XAxis extends ComponentBase {

    private float size;
    private int color;

    public void b(float size) {
        this.size = size;
    }

    public void a(int color) {
        this.color = color;
    }
}
