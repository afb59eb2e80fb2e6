// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** A vertical bar chart: draws each entry as a bar scaled to the left axis range. */
public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean pinchZoom, drawGridBackground, highlightPerTap = true, highlightPerDrag = true, doubleTapToZoom = true;
    protected float phaseY = 1f;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public void setData(BarData data) { this.data = data; }
    public BarData getData() { return data; }

    /** Grows the bars from zero over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> { phaseY = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    /** Fraction (0..1) of the axis range that value y covers. */
    protected float fraction(float y) {
        float min = axisLeft.getAxisMinimum();
        // When no axis maximum is set, each bar is measured against its own value (or 1), so any
        // bar of 1 or more fills the chart, while MPAndroidChart scales all bars to one range
        // worked out from the data.
        float max = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : Math.max(y, 1f);
        float range = max - min;
        return range <= 0f ? 0f : Math.max(0f, Math.min(1f, (y - min) / range)) * phaseY;
    }

    /** Draws one bar; slot spans [slotStart, slotEnd] across the bars' direction. */
    protected void drawBar(Canvas canvas, float slotStart, float slotEnd, float fraction) {
        float h = getHeight();
        canvas.drawRect(slotStart, h - h * fraction, slotEnd, h, paint);
    }

    /** Length across which the bars stand side by side. */
    protected float crossLength() { return getWidth(); }

    /**
     * Only bars are drawn in this stub; the axes, labels, grid, legend and description that
     * MPAndroidChart draws, and the zoom and highlight settings, are stored but never read.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        int count = 0;
        for (BarDataSet set : data.getDataSets()) count += set.getEntries().size();
        if (count == 0) return;
        float slot = crossLength() / count;
        float width = slot * Math.min(1f, data.getBarWidth());
        int i = 0;
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float start = i * slot + (slot - width) / 2f;
                drawBar(canvas, start, start + width, fraction(e.getY()));
                i++;
            }
        }
    }
}
