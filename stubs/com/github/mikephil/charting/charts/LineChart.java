package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Stand-in for MPAndroidChart's line chart: a View that keeps the LineData it is given and draws
 * each data set as a plain polyline, or the no-data text when it holds none. The styling members,
 * named as the app calls them, store their value and do nothing else.
 */
public class LineChart extends View implements LineDataProvider {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private LineData data;
    private String description;
    private String noDataText = "";
    private float visibleXRangeMaximum;
    private int backgroundColor;
    private int color;
    private boolean f, g, k, n, s;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(36);
    }

    /** The data to draw. */
    public void a(LineData data) {
        this.data = data;
    }

    /** Drops the data; the no-data text is drawn again. */
    public void P() {
        data = null;
        invalidate();
    }

    /** The data has changed: draw it again. */
    public void l() {
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void b(String noDataText) {
        this.noDataText = noDataText;
    }

    public void a(String description) {
        this.description = description;
    }

    public void a(float visibleXRangeMaximum) {
        this.visibleXRangeMaximum = visibleXRangeMaximum;
    }

    public void b(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void g(int color) {
        this.color = color;
    }

    public void f(boolean f) {
        this.f = f;
    }

    public void g(boolean g) {
        this.g = g;
    }

    public void k(boolean k) {
        this.k = k;
    }

    public void n(boolean n) {
        this.n = n;
    }

    public void s(boolean s) {
        this.s = s;
    }

    /** The left y axis. */
    public YAxis D() {
        return axisLeft;
    }

    /** The right y axis. */
    public YAxis E() {
        return axisRight;
    }

    public XAxis Y() {
        return xAxis;
    }

    public Legend ap() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                min = Math.min(min, entry.getVal());
                max = Math.max(max, entry.getVal());
            }
        }
        // Points fill the view edge to edge, x by index and y by the data's own min and max;
        // unlike MPAndroidChart, the axes, margins and visible range set nothing here. For
        // example, 5 x values on a 400 px wide view give an xStep of 100, and a flat line (max
        // equals min) scales by 1 and lies on the bottom edge.
        float xStep = getWidth() / (float) Math.max(1, data.getXValCount() - 1);
        float yScale = getHeight() / Math.max(1f, max - min);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry entry = set.getEntries().get(i);
                float x = entry.getXIndex() * xStep;
                float y = getHeight() - (entry.getVal() - min) * yScale;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
