package unnamed;

/**
 * One day of the temperature bar chart, in the chosen unit: the day's lowest and highest
 * temperature, the highest of all shown days, and the span of all shown days (at least 1).
 */
public class TemperatureBarItem {
    public final int minTemp;
    public final int maxTemp;
    public final int absoluteMax;
    public final int range;

    public TemperatureBarItem(int minTemp, int maxTemp, int absoluteMax, int range) {
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.absoluteMax = absoluteMax;
        this.range = range;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public int getAbsoluteMax() {
        return absoluteMax;
    }

    public int getRange() {
        return range;
    }
}
