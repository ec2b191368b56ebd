// Part of the stand-in for MPAndroidChart (stubs/com/github/mikephil/charting/charts/LineChart.java):
// turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
