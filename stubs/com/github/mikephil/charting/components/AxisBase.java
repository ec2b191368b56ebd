// Part of the stand-in for MPAndroidChart (stubs/com/github/mikephil/charting/charts/LineChart.java):
// an axis of the chart, its labels and grid lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Only stores settings; unlike the library, nothing draws grid or axis lines from them.
 */
public class AxisBase {
    public boolean drawLabels = true;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public int labelCount = 6;
    public boolean forceLabels;
    public float textSize = 10f;
    public int textColor = Color.BLACK;
    public float granularity = 1f;
    public int gridColor = Color.GRAY;
    public DashPathEffect gridDashedLine;
    public ValueFormatter valueFormatter;
    // NaN until set: the lowest value of the data is used then
    public float axisMinimum = Float.NaN;
    public float dataMinimum;

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setLabelCount(int labelCount, boolean force) {
        this.labelCount = labelCount;
        this.forceLabels = force;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        this.gridDashedLine = effect;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public float getAxisMinimum() {
        // Unlike the library, no bottom spacing is added to the data minimum.
        return Float.isNaN(axisMinimum) ? dataMinimum : axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public String getFormattedLabel(float value) {
        // The library falls back to its default formatter; here String.valueOf is used, so 3 shows
        // as "3.0".
        return valueFormatter == null ? String.valueOf(value) : valueFormatter.getFormattedValue(value);
    }
}
