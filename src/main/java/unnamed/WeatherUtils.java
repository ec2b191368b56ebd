package unnamed;

import android.content.Context;

import com.elralio.weather.R;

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
}
