/*
 * Robolectric tests for the place detail screen. They cover its header, the ten current-condition
 * rows and the graph pager. They also cover pull to refresh, switching places from the title
 * dialog, the unit setting, deletion, and a place without a forecast. Each scenario opens
 * HomeDetailFragment for a saved place, drives it through clicks or direct options-item calls, and
 * drains the main looper before reading views. Expected values come from the stored forecast
 * through the ForecastListsTest helpers and from uvLevel here. The second test shows the rules for
 * deleting: the only place is kept with a message, and deleting the current location turns that
 * feature off.
 */
package com.elralio.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elralio.app.ui.main.MainActivity;
import com.elralio.app.ui.setting.SettingsActivity;
import com.elralio.app.ui.weatherinfo.home.HomeFragment;
import com.elralio.app.ui.weatherinfo.homedetail.HomeDetailFragment;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.Currently;
import com.elralio.weathersdk.models.weather.DataDay;
import com.elralio.weathersdk.models.weather.WeatherEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AddressRepository;
import unnamed.AddressManager;
import unnamed.AppPreferences;
import unnamed.ResourceUtils;

import static android.os.Looper.getMainLooper;
import static com.elralio.app.ForecastListsTest.celsius;
import static com.elralio.app.ForecastListsTest.format;
import static com.elralio.app.ForecastListsTest.layout;
import static com.elralio.app.ForecastListsTest.open;
import static com.elralio.app.ForecastListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeDetailTest extends AppTestBase {

    @Test
    public void showsAPlaceSwitchesToAnotherDeletesItAndToastsTheMoonWithoutWeather() throws Exception {
        Address paris = savePlace("Paris", 48.8566, 2.3522);
        Address oslo = savePlace("Oslo", 59.91, 10.75);
        MainActivity activity = MainActivityTest.launch();
        // The fragment and its root view are kept because later steps, such as switching places
        // and changing the unit, are expected to update this same screen in place.
        open(activity, HomeDetailFragment.newInstance(paris.getId()));
        HomeDetailFragment fragment = (HomeDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        View screen = fragment.getView();

        WeatherEntity weather = paris.getWeatherEntity();
        Currently now = weather.getCurrently();
        DataDay today = weather.getDaily().getData().get(0);
        assertEquals("Paris", text(screen, R.id.tv_address_title));
        assertEquals(celsius(now.getTemperature()), text(screen, R.id.tv_temperature));
        assertEquals("C", text(screen, R.id.tv_unit_temp));
        assertEquals(now.getSummary(), text(screen, R.id.tv_summary));
        assertEquals(weather.getHourly().getSummary(), text(screen, R.id.tv_next_24h_summary));
        // The next-hour and next-day summaries come from entry 1 of the hourly and daily data, not
        // entry 0.
        assertEquals(weather.getHourly().getData().get(1).getSummary(), text(screen, R.id.tv_next_hour_summary));
        assertEquals(weather.getDaily().getSummary(), text(screen, R.id.tv_next_7_days_summary));
        assertEquals(weather.getDaily().getData().get(1).getSummary(), text(screen, R.id.tv_summary_next_day));
        String zone = weather.getTimezone();
        // The ten rows must appear in this order: humidity, precipitation, feels-like, sunrise,
        // sunset, ozone, cloud cover, pressure, UV and dew point. Precipitation is multiplied by
        // 25.4 and shown with up to two decimals, e.g. 0.1 gives "2.54 mm/h", and pressure
        // 1013.256 gives "1013.26 hPa".
        String[] values = {Math.round(now.getHumidity() * 100) + "%",
                new java.text.DecimalFormat("#0.##").format(now.getPrecipIntensity() * 25.4) + " mm/h",
                celsius(now.getApparentTemperature()), format(today.getSunriseTime(), zone, "HH:mm"),
                format(today.getSunsetTime(), zone, "HH:mm"), String.valueOf(now.getOzone()),
                Math.round(now.getCloudCover() * 100) + "%", new java.text.DecimalFormat("#0.##").format(now.getPressure()) + " hPa",
                (int) now.getUvIndex() + " (" + uvLevel(now.getUvIndex()) + ")",
                celsius(now.getDewPoint())};
        RecyclerView rows = layout(screen.findViewById(R.id.rvw_weather_info_detail));
        assertEquals(10, rows.getChildCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(values[i], text(rows.getChildAt(i), R.id.tv_detail_value));
        }
        // Checking the last row's name confirms that the tenth value really is the dew point.
        assertEquals("Dew point", text(rows.getChildAt(9), R.id.tv_detail_name));

        assertEquals("Temperature", text(screen, R.id.tv_title_of_graph));
        // The graph pager starts on Temperature with its left arrow hidden; the next arrow moves
        // to Precipitation and shows the left arrow.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_left).getVisibility());
        screen.findViewById(R.id.iv_next).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Precipitation", text(screen, R.id.tv_title_of_graph));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_left).getVisibility());

        // pull to refresh fetches again; the spinner stops when the new weather is in
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh_layout);
        // The spinner is set by hand and onRefresh is called directly, standing in for a swipe
        // gesture; the wait then needs the screen to clear the spinner itself.
        swipe.setRefreshing(true);
        fragment.onRefresh();
        waitUntil(() -> !swipe.isRefreshing());

        // the title offers the saved places
        screen.findViewById(R.id.tv_title).performClick();
        shadowOf(getMainLooper()).idle();
        MaterialDialog places = (MaterialDialog) ShadowDialog.getLatestDialog();
        layout(places.getRecyclerView()).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Oslo", text(screen, R.id.tv_address_title));
        assertEquals(celsius(oslo.getWeatherEntity().getCurrently().getTemperature()), text(screen, R.id.tv_temperature));
        DataDay osloToday = oslo.getWeatherEntity().getDaily().getData().get(0);
        // The graph pages follow the switch as well: the first temperature bar now shows Oslo's
        // maximum for day 0.
        assertEquals(String.valueOf(GraphsTest.celsius(osloToday.getTemperatureMax())), firstBar(screen));

        // a unit chosen in the settings reaches the graph pages
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        // The settings item starts SettingsActivity; that intent is used to build the activity,
        // and Fahrenheit is chosen there.
        SettingsTest.chooseFahrenheit(Robolectric.buildActivity(SettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get());
        // The first bar of the screen already open now shows the stored maximum rounded, without
        // conversion.
        assertEquals(String.valueOf(Math.round(osloToday.getTemperatureMax())), firstBar(screen));

        // deleting asks first, then goes back to the list
        deleteShown(activity);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        AddressRepository store = AddressManager.getInstance().getRepository();
        assertNull(store.getAddressById(oslo.getId()));
        assertEquals(1, store.getAddresses().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof HomeFragment);

        // The place is added straight to the store, so it has no stored forecast.
        long nowhere = store.addAddress("Nowhere", "", 10, 10, false);
        open(activity, HomeDetailFragment.newInstance(nowhere));
        HomeDetailFragment empty = (HomeDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        // A place without a forecast shows the no-data view instead.
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.tv_no_data).getVisibility());
        empty.onOptionsItemSelected(new RoboMenuItem(R.id.action_moon));
        // The moon item only shows a toast when there is no forecast, and the screen stays the
        // same fragment.
        assertEquals(ResourceUtils.getString(R.string.abc_no_items), ShadowToast.getTextOfLatestToast());
        assertEquals(empty, activity.getSupportFragmentManager().findFragmentById(R.id.content_main));
    }

    @Test
    public void theOnlyPlaceStaysAndDeletingTheCurrentLocationTurnsItOff() throws Exception {
        Address paris = savePlace("Paris", 48.8566, 2.3522);
        AddressRepository store = AddressManager.getInstance().getRepository();
        MainActivity activity = MainActivityTest.launch();
        open(activity, HomeDetailFragment.newInstance(paris.getId()));
        deleteShown(activity);
        MaterialDialog message = (MaterialDialog) ShadowDialog.getLatestDialog();
        // With one place left, deleting shows this message instead of asking, and the place stays.
        assertEquals(ResourceUtils.getString(R.string.msg_only_one_place), message.getContentView().getText().toString());
        assertEquals(1, store.getAddresses().size());

        // Turning the current-location setting on and refreshing the store gives a current address
        // that can be opened like any other place.
        AppPreferences.getInstance().setCurrentLocationEnabled(true);
        store.refreshAddresses();
        open(activity, HomeDetailFragment.newInstance(store.getCurrentAddress().getId()));
        deleteShown(activity);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Deleting the current location removes it by switching the setting off, and Paris remains
        // the first saved place.
        assertFalse(AppPreferences.getInstance().isCurrentLocationEnabled());
        assertNull(store.getCurrentAddress());
        assertEquals(paris.getId(), store.getAddresses().get(0).getId());
    }

    /**
     * Sends the delete options item to whichever fragment is in the main content frame, then
     * drains the looper so the dialog it opens is there to read.
     */
    public static void deleteShown(MainActivity activity) {
        activity.getSupportFragmentManager().findFragmentById(R.id.content_main)
                .onOptionsItemSelected(new RoboMenuItem(R.id.abc_delete));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Lays out the temperature bar list first so that row 0 is bound before its maximum is read.
     */
    public static String firstBar(View screen) {
        return text(layout(screen.findViewById(R.id.rvGraphTemperature)).getChildAt(0), R.id.tv_temp_max);
    }

    /**
     * Bands are below 3 Low, 3 to below 6 Moderate, 6 to below 8 High, 8 to below 11 Very high,
     * and 11 or more Extreme. The shown number is truncated while the band uses the full value,
     * e.g. 7.9 gives "7 (High)".
     */
    public static String uvLevel(double uv) {
        return uv < 3 ? "Low" : uv < 6 ? "Moderate" : uv < 8 ? "High" : uv < 11 ? "Very high" : "Extreme";
    }
}
