package unnamed;

/**
 * The saved values of the settings screen's four switches.
 */
public class LockScreenSettings {
    public boolean location;
    public boolean lockScreen;
    public boolean notification;
    public boolean dailyWeatherNews;
}
