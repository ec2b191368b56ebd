package unnamed;

public final class TimeUtil {

    private TimeUtil() {}

    /**
     * The current time in seconds since the epoch.
     */
    public static double currentTime() {
        return System.currentTimeMillis() / 1000.0;
    }
}
