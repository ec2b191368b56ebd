// Part of the stand-in for MPAndroidChart (stubs/com/github/mikephil/charting/charts/LineChart.java):
// a value (y) axis, on the left or on the right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
