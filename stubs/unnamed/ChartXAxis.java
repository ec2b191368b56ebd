// Part of the stand-in for MPAndroidChart (stubs/com/github/mikephil/charting/charts/LineChart.java):
// the x axis, drawn at the bottom or the top.
package unnamed;

public class ChartXAxis extends ChartAxis {
    public Position position = Position.TOP;
    public boolean avoidFirstLastClipping;

    public enum Position {
        TOP, BOTTOM
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setAvoidFirstLastClipping(boolean avoid) {
        this.avoidFirstLastClipping = avoid;
    }
}
