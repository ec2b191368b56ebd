package unnamed;

public final class WeatherConstants {
    /**
     * A weather value that is not known.
     */
    public static final double DEFAULT_VALUE = -9999.0;
}
