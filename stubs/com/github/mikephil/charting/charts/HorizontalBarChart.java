// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** A bar chart whose bars grow from left to right. */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) { super(context); }
    public HorizontalBarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected float crossLength() { return getHeight(); }

    @Override
    protected void drawBar(Canvas canvas, float slotStart, float slotEnd, float fraction) {
        canvas.drawRect(0f, slotStart, getWidth() * fraction, slotEnd, paint);
    }
}
