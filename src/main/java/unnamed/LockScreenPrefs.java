/*
 * Maps the settings screen's four switches to the AppPreferences singleton. load copies the four
 * stored flags into a new LockScreenSettings, and each put method writes one flag straight back.
 */
package unnamed;

import android.content.Context;

/**
 * The settings screen's four switches, saved as the app settings.
 */
public final class LockScreenPrefs {

    /**
     * Returns a snapshot: a later put does not change settings already loaded, so load again after
     * writing.
     */
    public static LockScreenSettings load(Context context) {
        AppPreferences preferences = AppPreferences.getInstance();
        LockScreenSettings settings = new LockScreenSettings();
        settings.location = preferences.isCurrentLocationEnabled();
        settings.lockScreen = preferences.isLockScreenEnabled();
        settings.notification = preferences.isNotificationEnabled();
        settings.dailyWeatherNews = preferences.isDailyNewsEnabled();
        return settings;
    }

    /**
     * The current-location switch.
     */
    public static void putCurrentLocationEnabled(Context context, boolean enabled) {
        AppPreferences.getInstance().setCurrentLocationEnabled(enabled);
    }

    /**
     * The lock-screen switch.
     */
    public static void putLockScreenEnabled(Context context, boolean enabled) {
        AppPreferences.getInstance().setLockScreenEnabled(enabled);
    }

    /**
     * The ongoing-notification switch.
     */
    public static void putNotificationEnabled(Context context, boolean enabled) {
        AppPreferences.getInstance().setNotificationEnabled(enabled);
    }

    /**
     * The daily-weather-news switch.
     */
    public static void putDailyNewsEnabled(Context context, boolean enabled) {
        AppPreferences.getInstance().setDailyNewsEnabled(enabled);
    }
}
