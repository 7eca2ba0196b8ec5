/*
 * Values are only stored here, unlike MPAndroidChart, where they change the drawn axis.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's y axis: its setters store their value. */
public class YAxis extends ComponentBase {

    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean a;
    private float maxValue;
    private float minValue;
    private int labelCount;
    private boolean forceLabels;

    public void a(boolean a) {
        this.a = a;
    }

    public void a(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    /** Upper bound. */
    public void d(float maxValue) {
        this.maxValue = maxValue;
    }

    /** Lower bound. */
    public void c(float minValue) {
        this.minValue = minValue;
    }

    public void a(int labelCount, boolean force) {
        this.labelCount = labelCount;
        this.forceLabels = force;
    }
}
