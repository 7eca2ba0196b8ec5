package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's line data set: keeps its points; the styling setters, named as
 * the app calls them, store their value and do nothing else.
 */
public class LineDataSet implements ILineDataSet {

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private ValueFormatter valueFormatter;
    private FillFormatter fillFormatter;
    private Mode mode = Mode.LINEAR;
    private float lineWidth;
    private int color;
    private int bColor;
    private int fillColor;
    private int fillAlpha;
    private boolean a, b, d, h;

    public LineDataSet(List<Entry> entries, String label) {
        // A null list stays null here, so getEntries returns null and H() throws, while
        // MPAndroidChart's data set puts an empty list in place of null and works out the min and
        // max on construction.
        this.entries = entries;
        this.label = label;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    /** Drops the points. */
    public void H() {
        entries.clear();
    }

    public void a(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void a(FillFormatter fillFormatter) {
        this.fillFormatter = fillFormatter;
    }

    public void a(Mode mode) {
        this.mode = mode;
    }

    public void f(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void g(int color) {
        this.color = color;
    }

    public void b(int bColor) {
        this.bColor = bColor;
    }

    public void l(int fillColor) {
        this.fillColor = fillColor;
    }

    public void r(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void a(boolean a) {
        this.a = a;
    }

    public void b(boolean b) {
        this.b = b;
    }

    public void d(boolean d) {
        this.d = d;
    }

    public void h(boolean h) {
        this.h = h;
    }
}
