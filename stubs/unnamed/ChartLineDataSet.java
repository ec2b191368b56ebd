// Part of the stand-in for MPAndroidChart (stubs/com/github/mikephil/charting/charts/LineChart.java):
// the entries of one line and how it is drawn.
package unnamed;

import java.util.List;

public class ChartLineDataSet {
    public final List<ChartPoint> entries;
    public final String label;
    public int color;
    public int circleColor;
    public boolean drawCircles = true;
    public boolean drawFilled;
    public int fillColor = 0x558CA0B4;

    public ChartLineDataSet(List<ChartPoint> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<ChartPoint> getEntries() {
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
