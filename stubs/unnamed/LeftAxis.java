// Part of the stand-in for MPAndroidChart (stubs/com/github/mikephil/charting/charts/LineChart.java):
// the value (y) axis on the left.
package unnamed;

public class LeftAxis extends ChartAxis {
}
