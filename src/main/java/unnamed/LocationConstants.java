package unnamed;

public final class LocationConstants {
    /**
     * The coordinates of a current-location entry that has not been located yet.
     */
    public static final double DEFAULT_COORDINATE = 0.0;
}
