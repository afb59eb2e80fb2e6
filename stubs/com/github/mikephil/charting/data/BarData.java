// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data of a bar chart: its data sets and the bar width (in x units). */
public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) { this.dataSets = new ArrayList<>(Arrays.asList(dataSets)); }
    public List<BarDataSet> getDataSets() { return dataSets; }
    public void setBarWidth(float width) { barWidth = width; }
    public float getBarWidth() { return barWidth; }
}
