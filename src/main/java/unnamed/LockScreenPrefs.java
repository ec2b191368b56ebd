package unnamed;

import android.content.Context;

/**
 * The settings screen's four switches, saved as the app settings.
 */
public final class LockScreenPrefs {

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
    public static void putLockScreenState(Context context, boolean enabled) {
        AppPreferences.getInstance().setLockScreenOn(enabled);
    }

    public static void putLockScreenOn(Context context, boolean enabled) {
        AppPreferences.getInstance().setLockScreenEnabled(enabled);
    }

    /**
     * The ongoing-notification switch.
     */
    public static void putApplyLock(Context context, boolean enabled) {
        AppPreferences.getInstance().setNotificationEnabled(enabled);
    }

    /**
     * The daily-weather-news switch.
     */
    public static void putAutoLock(Context context, boolean enabled) {
        AppPreferences.getInstance().setDailyNewsEnabled(enabled);
    }
}
