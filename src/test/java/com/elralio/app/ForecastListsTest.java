/*
 * Robolectric tests for the next-24-hours list, the next-7-days list and the day detail screen,
 * checked against the forecast stored for a saved place. Each test saves a place, launches the
 * main activity, swaps the screen fragment in through open, and lays each list out through layout
 * so its rows exist. Expected strings come from the stored forecast through the shared format and
 * celsius helpers, which HomeDetailTest imports statically. The second test trims the stored
 * forecast and sets the Fahrenheit preference before launching, because both must be in place
 * before the screens read them.
 */
package com.elralio.app;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elralio.app.ui.main.MainActivity;
import com.elralio.app.ui.weatherinfo.homedetail.next24hours.Next24HoursFragment;
import com.elralio.app.ui.weatherinfo.homedetail.next7days.Next7DaysFragment;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.DataDay;
import com.elralio.weathersdk.models.weather.DataHour;
import com.elralio.weathersdk.models.weather.WeatherEntity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AddressManager;
import unnamed.AddressRepository;
import unnamed.AppPreferences;
import unnamed.FragmentNavigator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ForecastListsTest extends AppTestBase {

    @Test
    public void listsTheNext24HoursAndTheDaysAndOpensADay() throws Exception {
        // Every expected value below is read back from this place's stored forecast, so the
        // assertions follow whatever forecast the place holds rather than fixed strings.
        Address paris = savePlace("Paris", 48.8566, 2.3522);
        WeatherEntity weather = paris.getWeatherEntity();
        String zone = weather.getTimezone();
        MainActivity activity = MainActivityTest.launch();

        open(activity, Next24HoursFragment.newInstance(paris.getId()));
        assertEquals("Paris", text(activity.findViewById(R.id.tv_address_title), 0));
        assertEquals(weather.getHourly().getSummary(), text(activity.findViewById(R.id.tv_next24h_weather_summary), 0));
        RecyclerView hours = layout(activity.findViewById(R.id.rv_next_24_hours));
        // The list shows 24 rows: hourly entries 1 to 24, with entry 0 left out.
        assertEquals(24, hours.getChildCount());
        List<DataHour> data = weather.getHourly().getData();
        for (int row : new int[]{0, 23}) {
            // Row n shows hourly entry n + 1, so row 0 is entry 1 and row 23 is entry 24; only the
            // first and last rows are checked.
            DataHour hour = data.get(row + 1);
            assertEquals(format(hour.getTime(), zone, "HH:mm"), text(hours.getChildAt(row), R.id.tv_hour));
            assertEquals(celsius(hour.getTemperature()), text(hours.getChildAt(row), R.id.tv_temperature));
            // The probability is a fraction shown as a rounded percent, e.g. 0.374 becomes 37 and
            // then "37%".
            assertEquals(Math.round(hour.getPrecipProbability() * 100) + "%",
                    text(hours.getChildAt(row), R.id.tv_precip_probability));
        }

        open(activity, Next7DaysFragment.newInstance(paris.getId()));
        assertEquals(weather.getDaily().getSummary(), text(activity.findViewById(R.id.tv_next7days_weather_summary), 0));
        RecyclerView rows = layout(activity.findViewById(R.id.rv_next_7_days));
        List<DataDay> days = weather.getDaily().getData();
        assertEquals(7, rows.getChildCount());
        for (int row : new int[]{0, 6}) {
            // The day rows use the same one-step offset as the hours: the 7 rows show daily
            // entries 1 to 7.
            DataDay day = days.get(row + 1);
            assertEquals(format(day.getTime(), zone, "EEEE"), text(rows.getChildAt(row), R.id.tv_day));
            assertEquals(celsius(day.getTemperatureMax()), text(rows.getChildAt(row), R.id.tv_temperature_max));
            assertEquals(celsius(day.getTemperatureMin()), text(rows.getChildAt(row), R.id.tv_temperature_min));
        }

        // Row 2 shows daily entry 3, so clicking it should open the detail for days.get(3).
        rows.getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        DataDay day = days.get(3);
        // Searching from the root view reaches the detail views wherever the opened screen placed
        // them in the window.
        View detail = activity.findViewById(R.id.tv_daily_date).getRootView();
        // The detail date joins the full weekday name and the medium date with ", ".
        assertEquals(format(day.getTime(), zone, "EEEE") + ", " + format(day.getTime(), zone, "MMM d, yyyy"),
                text(detail, R.id.tv_daily_date));
        assertEquals(day.getSummary(), text(detail, R.id.tv_daily_summary));
        assertEquals(celsius(day.getTemperatureMax()), text(detail, R.id.tv_daily_temperature_max));
        assertEquals(celsius(day.getTemperatureMin()), text(detail, R.id.tv_daily_temperature_min));
        assertEquals(format(day.getSunriseTime(), zone, "HH:mm"), text(detail, R.id.tv_daily_sunrise));
        assertEquals(format(day.getSunsetTime(), zone, "HH:mm"), text(detail, R.id.tv_daily_sunset));
    }

    @Test
    public void fewerThan25HoursListNothingAndFahrenheitShowsAsStored() throws Exception {
        Address oslo = savePlace("Oslo", 59.91, 10.75);
        WeatherEntity weather = oslo.getWeatherEntity();
        // Cutting the hourly data to 24 entries, one short of the 25 the list needs for entries 0
        // to 24, is what should leave the list empty.
        weather.hourly.data = weather.hourly.data.subList(0, 24);
        AddressManager.getInstance().getRepository().saveWeather(oslo.getId(), AddressRepository.GSON.toJson(weather));
        AppPreferences.getInstance().setFahrenheit(true);
        // With the stub weather server failing, the trimmed forecast saved just above is what the
        // screens show, and the list assertion depends on it.
        weatherServer.setFailing(true);
        MainActivity activity = MainActivityTest.launch();

        open(activity, Next24HoursFragment.newInstance(oslo.getId()));
        // With fewer than 25 hourly entries no rows are shown, while the hourly summary still
        // appears.
        assertEquals(0, layout(activity.findViewById(R.id.rv_next_24_hours)).getChildCount());
        assertEquals(weather.getHourly().getSummary(), text(activity.findViewById(R.id.tv_next24h_weather_summary), 0));

        open(activity, Next7DaysFragment.newInstance(oslo.getId()));
        RecyclerView rows = layout(activity.findViewById(R.id.rv_next_7_days));
        // With Fahrenheit set, the stored value is rounded and shown as it is, with no conversion,
        // e.g. 71.6 becomes "72°".
        assertEquals(Math.round(weather.getDaily().getData().get(1).getTemperatureMax()) + "°",
                text(rows.getChildAt(0), R.id.tv_temperature_max));
    }

    /**
     * Swaps the fragment into the main content frame, then drains the main looper so the pending
     * transaction and any work it posts have run before the caller reads views.
     */
    public static void open(MainActivity activity, Fragment fragment) {
        FragmentNavigator.replaceFragment(fragment, true, activity.getSupportFragmentManager(), R.id.content_main);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Lays the list out tall enough for every row.
     */
    public static RecyclerView layout(RecyclerView list) {
        // A RecyclerView only binds rows that fit inside its measured height, so a fixed 480 x
        // 5000 size makes room for every row the tests count.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list;
    }

    public static String text(View view, int id) {
        // Passing 0 as the id means the given view is itself the TextView to read.
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
    }

    /**
     * Stored times are in seconds, so they are multiplied by 1000 for Date, and they are formatted
     * in the forecast's own time zone so the hours match what the screen shows.
     */
    public static String format(long seconds, String zone, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(new Date(seconds * 1000L));
    }

    /**
     * Treats the stored value as Fahrenheit and converts it to rounded Celsius with a degree sign,
     * e.g. 68 gives (68 - 32) * 5 / 9 = 20, so "20°".
     */
    public static String celsius(double fahrenheit) {
        return Math.round((fahrenheit - 32) * 5 / 9) + "°";
    }
}
