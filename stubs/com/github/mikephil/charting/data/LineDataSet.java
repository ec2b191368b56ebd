// Part of the stand-in for MPAndroidChart (stubs/com/github/mikephil/charting/charts/LineChart.java):
// the entries of one line and how it is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Colour starts at 0, so the line is transparent until setColor, unlike the library's default;
 * circles are never drawn.
 */
public class LineDataSet {
    public final List<Entry> entries;
    public final String label;
    public int color;
    public int circleColor;
    public boolean drawCircles = true;
    public boolean drawFilled;
    public int fillColor = 0x558CA0B4;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
