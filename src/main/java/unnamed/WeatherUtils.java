package unnamed;

import android.content.Context;

import com.elralio.weather.R;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Weather values as the screens show them. Stored temperatures are in Fahrenheit.
 */
public final class WeatherUtils {

    /**
     * The temperature in the unit the user chose: as stored with Fahrenheit on, else in Celsius.
     */
    public static double convertTemperature(double fahrenheit) {
        if (AppPreferences.getInstance().isFahrenheit()) {
            return fahrenheit;
        }
        return CollectionUtils.fahrenheitToCelsius(fahrenheit);
    }

    /**
     * For example 71.6 F gives "22°" in Celsius and "72°" in Fahrenheit.
     */
    public static String formatTemperature(double fahrenheit) {
        return Math.round(convertTemperature(fahrenheit)) + ResourceUtils.getString(R.string.unit_temperature);
    }

    /**
     * The drawable for a forecast icon name; unknown, empty or null names give ic_cloud.
     */
    public static int getIconResource(Context context, String icon) {
        if (icon == null) {
            return R.drawable.ic_cloud;
        }
        switch (icon) {
            case "clear-day":
                return R.drawable.ic_clear;
            case "clear-night":
            case "partly-cloudy-night":
                return R.drawable.ic_night;
            case "partly-cloudy-day":
                return R.drawable.ic_partly_cloudy;
            case "cloudy":
                return R.drawable.ic_cloudy;
            case "rain":
                return R.drawable.ic_rain;
            case "snow":
                return R.drawable.ic_snow;
            case "sleet":
                return R.drawable.ic_sleet;
            case "wind":
                return R.drawable.ic_wind;
            case "fog":
                return R.drawable.ic_fog;
            default:
                return R.drawable.ic_cloud;
        }
    }

    /**
     * The drawable of a forecast icon; with no icon name, one guessed from the summary's words.
     */
    public static int getIconSummary(String icon, String summary) {
        if ((icon == null || icon.isEmpty()) && summary != null) {
            String text = summary.toLowerCase(Locale.ROOT);
            for (String name : new String[]{"rain", "snow", "sleet", "fog", "wind", "cloudy", "clear"}) {
                if (text.contains(name)) {
                    return getIconResource(null, "clear".equals(name) ? "clear-day" : name);
                }
            }
        }
        return getIconResource(null, icon);
    }

    /**
     * The background picture for a forecast icon: clear, cloudy or wet weather.
     */
    public static int getIconName(String icon) {
        if (icon == null || icon.isEmpty()) {
            return CollectionUtils.getDefaultBackground();
        }
        if (icon.startsWith("clear")) {
            return R.drawable.bg_place_1;
        }
        if (icon.equals("rain") || icon.equals("snow") || icon.equals("sleet")) {
            return R.drawable.bg_place_3;
        }
        return R.drawable.bg_place_2;
    }

    /**
     * The summary, or the empty-value mark when there is none.
     */
    public static String getSummaryText(String summary, Context context) {
        return summary == null || summary.isEmpty() ? context.getString(R.string.abc_empty_value) : summary;
    }

    /**
     * A fraction from 0 to 1 as a percentage, for example 0.56 gives "56%" ("56" with valueOnly).
     */
    public static String formatPercent(Context context, double fraction, boolean valueOnly) {
        String value = String.valueOf(Math.round(fraction * 100));
        return valueOnly ? value : context.getString(R.string.format_percent, value);
    }

    /**
     * A stored intensity in in/h in the chosen unit: mm/h or in/h.
     */
    public static String formatPrecipitation(Context context, double inchesPerHour, DecimalFormat format, boolean valueOnly) {
        boolean inches = AppPreferences.getInstance().getPrecipitationUnit() == 1;
        String value = format.format(inches ? inchesPerHour : inchesPerHour * 25.4);
        return valueOnly ? value : value + " " + context.getString(inches ? R.string.unit_in_per_hour : R.string.unit_mm_per_hour);
    }

    public static String formatCloudCover(double cloudCover) {
        return Math.round(cloudCover * 100) + "%";
    }

    /**
     * A stored pressure in hPa in the chosen unit: hPa, mmHg or inHg, the unit on its own line
     * with lineBreak.
     */
    public static String formatPressure(Context context, double hectopascals, DecimalFormat format, boolean valueOnly,
                                        boolean lineBreak) {
        int unit = AppPreferences.getInstance().getPressureUnit();
        double value = unit == 1 ? hectopascals * 0.750062 : unit == 2 ? hectopascals * 0.0295300 : hectopascals;
        String text = format.format(value);
        if (valueOnly) {
            return text;
        }
        int unitName = unit == 1 ? R.string.unit_mmhg : unit == 2 ? R.string.unit_inhg : R.string.unit_hpa;
        return text + (lineBreak ? "\n" : " ") + context.getString(unitName);
    }

    public static String formatDewPoint(double fahrenheit) {
        return formatTemperature(fahrenheit);
    }

    /**
     * The level of a UV index: low (below 3), moderate (below 6), high (below 8), very high
     * (below 11) or extreme.
     */
    public static String formatUvIndex(Context context, double uvIndex) {
        int level = uvIndex < 3 ? 0 : uvIndex < 6 ? 1 : uvIndex < 8 ? 2 : uvIndex < 11 ? 3 : 4;
        return context.getResources().getStringArray(R.array.uv_index_levels)[level];
    }

    /**
     * The humidity row's icon: a fuller drop from 70% on; an unknown humidity gives the plain one.
     */
    public static int getHumidityIcon(double humidity) {
        return humidity >= 0.7 ? R.drawable.ic_humidity_high : R.drawable.ic_humidity;
    }

    /**
     * The zone's offset from UTC in milliseconds, now.
     */
    public static int getTimezoneOffset(String timezone) {
        return CollectionUtils.parseTimeZone(timezone).getOffset(System.currentTimeMillis());
    }
}
