// Part of the stand-in for MPAndroidChart (stubs/com/github/mikephil/charting/charts/LineChart.java):
// turns an axis value into its label.
package unnamed;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
