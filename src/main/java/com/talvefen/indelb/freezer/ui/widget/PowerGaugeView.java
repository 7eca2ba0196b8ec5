/*
 * Draws a grey 270-degree track and, over it, a blue arc whose sweep grows with the clamped power;
 * setPower stores the value and invalidate schedules onDraw.
 */
package com.talvefen.indelb.freezer.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gauge of the socket's power: an arc of 270 degrees, filled in proportion to the watts set, up
 * to MAX_POWER.
 */
public class PowerGaugeView extends View {

    static final int MAX_POWER = 2500;

    int power;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    final RectF arcBounds = new RectF();

    public PowerGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(24);
    }

    public void setPower(int watts) {
        // The value is clamped to 0..2500, so 3000 becomes 2500 and -5 becomes 0.
        power = Math.max(0, Math.min(watts, MAX_POWER));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 24-pixel inset keeps the 24-pixel stroke, which is centred on the oval, inside the
        // view.
        arcBounds.set(24, 24, getWidth() - 24, getHeight() - 24);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arcBounds, 135, 270, false, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // The sweep is 270 * power / 2500 in float, so 1250 W gives 135 degrees; angle 135 is
        // lower left, measured clockwise from three o'clock.
        canvas.drawArc(arcBounds, 135, 270f * power / MAX_POWER, false, paint);
    }
}
