// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.components;

/** The x axis of a chart. */
public class XAxis extends AxisBase {
}
