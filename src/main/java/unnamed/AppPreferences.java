/*
 * Wraps one SharedPreferences file, opened through PreferenceHelper, behind typed getters and
 * setters, each setting under one key with its default written into its getter. getInstance builds
 * a single shared instance lazily from the application object. Writes go through apply, so they
 * take effect in memory at once and reach disk in the background. Several getters are second names
 * that just call another getter, so both names read the same key. The list of reminder places is
 * kept as one comma-joined string and turned back into ids by parseIds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elralio.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings, one key a setting, in the file PreferenceHelper opens. Where the code reads
 * one setting under two names, both names use the same key.
 */
public class AppPreferences {

    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    public static AppPreferences instance;
    /**
     * Every getter and setter below reads or writes this one file.
     */
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = PreferenceHelper.getPreferences(context);
    }

    /**
     * synchronized so that two threads making the first call at the same moment cannot build two
     * instances.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            // Built from the application object rather than a screen's context, so the kept
            // instance holds no activity.
            instance = new AppPreferences(BaseApplication.getInstance());
        }
        return instance;
    }

    /**
     * Generic accessors used by the named settings; reading a key that was stored under another
     * type makes SharedPreferences throw ClassCastException.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values before it returns, so a get right after this sees the
        // new value even before the disk write ends.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    // Servers

    public String getWeatherServerUrl() {
        // The default is returned until a value has been stored under the key.
        return getString("weather_server_url", "http://127.0.0.1:8080");
    }

    public void setWeatherServerUrl(String url) {
        putString("weather_server_url", url);
    }

    public String getPlaceServerUrl() {
        return getString("place_server_url", "http://127.0.0.1:8081");
    }

    public void setPlaceServerUrl(String url) {
        putString("place_server_url", url);
    }

    public String getRadarMapUrl() {
        return getString("radar_map_url", "http://127.0.0.1:8082/radar.html");
    }

    public void setRadarMapUrl(String url) {
        putString("radar_map_url", url);
    }

    // Units

    public boolean isFahrenheit() {
        // Only the Fahrenheit flag is stored, and it is off when the key is absent, so Celsius is
        // the default; isCelsius negates it, so the two can never disagree.
        return getBoolean("temperature_fahrenheit", false);
    }

    public void setFahrenheit(boolean fahrenheit) {
        putBoolean("temperature_fahrenheit", fahrenheit);
    }

    public boolean isCelsius() {
        return !isFahrenheit();
    }

    public boolean isTwelveHourClock() {
        return getBoolean("time_12_hour", false);
    }

    public boolean is12HourFormat() {
        // A second name for the same key, so callers using either name see one setting.
        return isTwelveHourClock();
    }

    public void setTwelveHourClock(boolean twelveHour) {
        putBoolean("time_12_hour", twelveHour);
    }

    public int getPressureUnit() {
        // Stored as an index that is 0 when never set; what each index stands for is decided by
        // the code that reads it.
        return getInt("pressure_unit", 0);
    }

    public void setPressureUnit(int unit) {
        putInt("pressure_unit", unit);
    }

    public int getPrecipitationUnit() {
        return getInt("precipitation_unit", 0);
    }

    public void setPrecipitationUnit(int unit) {
        putInt("precipitation_unit", unit);
    }

    public int getWindSpeedUnit() {
        return getInt("wind_speed_unit", 0);
    }

    public void setWindSpeedUnit(int unit) {
        putInt("wind_speed_unit", unit);
    }

    // The four switches of the settings screen

    /**
     * Current location: the settings' location switch.
     */
    public boolean isCurrentLocationEnabled() {
        return getBoolean("current_location_enabled", false);
    }

    public void setCurrentLocationEnabled(boolean enabled) {
        putBoolean("current_location_enabled", enabled);
    }

    public boolean isLockScreenEnabled() {
        return getBoolean("lock_screen_enabled", false);
    }

    public void setLockScreenEnabled(boolean enabled) {
        putBoolean("lock_screen_enabled", enabled);
    }

    /**
     * Ongoing notification: the settings' notification switch.
     */
    public boolean isNotificationEnabled() {
        return getBoolean("notification_enabled", false);
    }

    public boolean isOngoingNotificationEnabled() {
        return isNotificationEnabled();
    }

    public void setNotificationEnabled(boolean enabled) {
        putBoolean("notification_enabled", enabled);
    }

    public boolean isDailyNewsEnabled() {
        return getBoolean("daily_weather_news_enabled", false);
    }

    public void setDailyNewsEnabled(boolean enabled) {
        putBoolean("daily_weather_news_enabled", enabled);
    }

    // Location updates and the lock screen

    public boolean isAutoLocationUpdateEnabled() {
        // Defaults to on, unlike the four settings switches above, which default to off.
        return getBoolean("auto_location_update", true);
    }

    public boolean isAutoLocate() {
        return isAutoLocationUpdateEnabled();
    }

    public int getUnlockMode() {
        return getInt("unlock_mode", 1);
    }

    public void setUnlockMode(int unlockMode) {
        putInt("unlock_mode", unlockMode);
    }

    public int getOverlayPermissionRequestCount() {
        // Only stored here; callers read the count, change it and write it back.
        return getInt("overlay_permission_request_count", 0);
    }

    public void setOverlayPermissionRequestCount(int count) {
        putInt("overlay_permission_request_count", count);
    }

    public String getCountryCode() {
        return getString("country_code", "");
    }

    public void setCountryCode(String countryCode) {
        putString("country_code", countryCode);
    }

    // Daily notification: a time and a place for the morning and for the afternoon

    public int getMorningHour() {
        // Defaults are 07:00 for the morning slot and 17:00 for the afternoon slot.
        return getInt("daily_morning_hour", 7);
    }

    public int getMorningMinute() {
        return getInt("daily_morning_minute", 0);
    }

    public void setMorningTime(int hour, int minute) {
        // Hour and minute are written through one editor, so a single apply stores both together.
        preferences.edit().putInt("daily_morning_hour", hour).putInt("daily_morning_minute", minute).apply();
    }

    public int getAfternoonHour() {
        return getInt("daily_afternoon_hour", 17);
    }

    public int getAfternoonMinute() {
        return getInt("daily_afternoon_minute", 0);
    }

    public void setAfternoonTime(int hour, int minute) {
        preferences.edit().putInt("daily_afternoon_hour", hour).putInt("daily_afternoon_minute", minute).apply();
    }

    /**
     * The id of the saved place the morning notification is for, -1 when none is chosen.
     */
    public long getMorningAddressId() {
        // Stored as a long, so it must be written with putLong; the id -1 is returned until a
        // place has been chosen.
        return preferences.getLong("daily_morning_address_id", -1);
    }

    public void setMorningAddressId(long addressId) {
        preferences.edit().putLong("daily_morning_address_id", addressId).apply();
    }

    public long getAfternoonAddressId() {
        return preferences.getLong("daily_afternoon_address_id", -1);
    }

    public void setAfternoonAddressId(long addressId) {
        preferences.edit().putLong("daily_afternoon_address_id", addressId).apply();
    }

    // Jacket and umbrella reminder

    public boolean isReminderEnabled() {
        // The master reminder switch defaults to off, while the jacket, umbrella and weather-type
        // switches below default to on.
        return getBoolean("reminder_enabled", false);
    }

    public void setReminderEnabled(boolean enabled) {
        putBoolean("reminder_enabled", enabled);
    }

    public boolean isJacketReminderEnabled() {
        return getBoolean("jacket_reminder_enabled", true);
    }

    public void setJacketReminderEnabled(boolean enabled) {
        putBoolean("jacket_reminder_enabled", enabled);
    }

    public boolean isUmbrellaReminderEnabled() {
        return getBoolean("umbrella_reminder_enabled", true);
    }

    public void setUmbrellaReminderEnabled(boolean enabled) {
        putBoolean("umbrella_reminder_enabled", enabled);
    }

    public boolean isIconRainEnabled() {
        // isRainReminderEnabled, isSnowReminderEnabled and isSleetReminderEnabled are second names
        // for these three keys.
        return getBoolean("reminder_rain", true);
    }

    public boolean isRainReminderEnabled() {
        return isIconRainEnabled();
    }

    public void setIconRainEnabled(boolean enabled) {
        putBoolean("reminder_rain", enabled);
    }

    public boolean isIconSnowEnabled() {
        return getBoolean("reminder_snow", true);
    }

    public boolean isSnowReminderEnabled() {
        return isIconSnowEnabled();
    }

    public void setIconSnowEnabled(boolean enabled) {
        putBoolean("reminder_snow", enabled);
    }

    /**
     * Wintery mix is sleet.
     */
    public boolean isIconMixEnabled() {
        return getBoolean("reminder_sleet", true);
    }

    public boolean isSleetReminderEnabled() {
        return isIconMixEnabled();
    }

    public void setIconMixEnabled(boolean enabled) {
        putBoolean("reminder_sleet", enabled);
    }

    /**
     * In degrees Fahrenheit, the unit of the stored weather.
     */
    public int getJacketTemperatureThreshold() {
        // The default of 50 °F is 10 °C; the value is compared with weather stored in Fahrenheit.
        return getInt("jacket_temperature_threshold", 50);
    }

    public void setJacketTemperatureThreshold(int threshold) {
        putInt("jacket_temperature_threshold", threshold);
    }

    /**
     * In percent.
     */
    public int getPrecipProbabilityThreshold() {
        // A value of 50 stands for a 50 percent chance of precipitation.
        return getInt("precip_probability_threshold", 50);
    }

    public void setPrecipProbabilityThreshold(int threshold) {
        putInt("precip_probability_threshold", threshold);
    }

    public boolean isSevereWarningEnabled() {
        return getBoolean("severe_warning_enabled", false);
    }

    public void setSevereWarningEnabled(boolean enabled) {
        putBoolean("severe_warning_enabled", enabled);
    }

    public List<Long> getReminderAddressIds() {
        // Returns an empty list when nothing has been stored.
        return parseIds(getString("reminder_address_ids", ""));
    }

    public void setReminderAddressIds(List<Long> ids) {
        // For example, the ids [3, 17] are stored as "3,17", and an empty list is stored as "",
        // which parseIds reads back as an empty list.
        putString("reminder_address_ids", TextUtils.join(",", ids));
    }

    public static List<Long> parseIds(String text) {
        List<Long> ids = new ArrayList<>();
        // TextUtils.split returns no pieces for an empty string. Each piece goes to
        // Long.parseLong, which throws NumberFormatException on any piece that is not a whole
        // number, such as " 3".
        for (String id : TextUtils.split(text, ",")) {
            ids.add(Long.parseLong(id));
        }
        return ids;
    }
}
