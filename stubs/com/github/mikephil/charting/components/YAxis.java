// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.components;

/** A y axis of a chart (left or right). */
public class YAxis extends AxisBase {
}
