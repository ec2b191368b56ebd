// Part of the stand-in for MPAndroidChart (stubs/com/github/mikephil/charting/charts/LineChart.java):
// what a chart shows, here one line.
package unnamed;

public class ChartLineData {
    public final ChartLineDataSet dataSet;
    public boolean drawValues = true;
    public boolean highlightEnabled = true;

    public ChartLineData(ChartLineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public ChartLineDataSet getDataSet() {
        return dataSet;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }
}
