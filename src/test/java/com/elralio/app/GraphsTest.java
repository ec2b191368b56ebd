/*
 * Robolectric tests for the graphs screen. It has a temperature bar list, a weekday list, and six
 * line-chart child fragments, one per weather value. openGraphs replaces the main content with the
 * graphs fragment and waits until the UV chart exists. chart then reaches into the graphs
 * fragment's child fragment manager to read the chart held in a given frame. The tests compare
 * bars and chart points with the stored daily forecast in Celsius and Fahrenheit, check that a
 * recreated activity keeps one chart per frame, and check that a place with no forecast, or with a
 * single day, shows no bars.
 */
package com.elralio.app;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elralio.app.ui.main.MainActivity;
import com.elralio.app.ui.weatherinfo.graphs.GraphsFragment;
import com.elralio.app.ui.weatherinfo.graphs.WeatherLineChartFragment;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.DataDay;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import com.elralio.stubs.WeatherServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.function.ToDoubleFunction;

import unnamed.AddressManager;
import unnamed.AppPreferences;
import unnamed.DateFormatter;
import unnamed.FragmentNavigator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class GraphsTest extends AppTestBase {

    /**
     * Same conversion as ForecastListsTest.celsius but without the degree sign, since the bars
     * show bare numbers, e.g. 50 gives 10.
     */
    public static long celsius(double fahrenheit) {
        return Math.round((fahrenheit - 32) * 5 / 9);
    }

    /**
     * Opens the graphs screen for the place as the detail screen's graphs button does.
     */
    public static Fragment openGraphs(MainActivity activity, long addressId) throws Exception {
        FragmentNavigator.replaceFragment(GraphsFragment.newInstance(addressId), true, activity.getSupportFragmentManager(), R.id.content_main);
        // The UV frame is the last of the six frames listed in the first test, and the wait lasts
        // until that frame holds a chart.
        waitUntil(() -> chart(activity, R.id.frame_contain_graph_uv) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /**
     * Returns null when either the graphs fragment or the frame's chart fragment is not there yet,
     * so it can serve as a wait condition.
     */
    public static LineChart chart(MainActivity activity, int frameId) {
        Fragment graphs = activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        Fragment chart = graphs == null ? null : graphs.getChildFragmentManager().findFragmentById(frameId);
        return chart == null ? null : ((WeatherLineChartFragment) chart).lineChart;
    }

    /**
     * Reads a row by its child index, which matches the data index only while every row is laid
     * out from the top.
     */
    public static String text(RecyclerView list, int position, int viewId) {
        return ((TextView) list.getChildAt(position).findViewById(viewId)).getText().toString();
    }

    @Test
    public void theGraphsScreenShowsTheStoredForecast() throws Exception {
        ActivityController<MainActivity> controller = MainActivityTest.start();
        MainActivity activity = controller.get();
        Address paris = savePlace("Paris", 48.8566, 2.3522);
        openGraphs(activity, paris.getId());
        List<DataDay> days = paris.getWeatherEntity().getDaily().getData();
        String timeZone = paris.getWeatherEntity().getTimezone();

        // a bar and a weekday for every day but the last
        RecyclerView bars = activity.findViewById(R.id.rvGraphTemperature);
        RecyclerView weekdays = activity.findViewById(R.id.rvDay);
        // The bar and weekday lists each show one row fewer than the number of stored days.
        waitUntil(() -> bars.getChildCount() == days.size() - 1 && weekdays.getChildCount() == days.size() - 1);
        for (int i = 0; i < days.size() - 1; i++) {
            // Unlike the forecast lists, bar i shows daily entry i, starting from entry 0.
            assertEquals(String.valueOf(celsius(days.get(i).getTemperatureMax())), text(bars, i, R.id.tv_temp_max));
            assertEquals(String.valueOf(celsius(days.get(i).getTemperatureMin())), text(bars, i, R.id.tv_temp_min));
            assertEquals(DateFormatter.format(days.get(i).getTime() * 1000L, timeZone, "EEE"), text(weekdays, i, R.id.tv_day));
        }

        // frames and values run in parallel: the chart in frames[k] is expected to plot values[k]
        // for each day.
        int[] frames = {R.id.frame_contain_graph_precipitation, R.id.frame_contain_graph_pressure, R.id.frame_contain_graph_wind,
                R.id.frame_contain_graph_humidity, R.id.frame_contain_graph_dew_point, R.id.frame_contain_graph_uv};
        List<ToDoubleFunction<DataDay>> values = Arrays.asList(DataDay::getPrecipIntensity, DataDay::getPressure,
                DataDay::getWindSpeed, day -> day.getHumidity() * 100, day -> celsius(day.getDewPoint()), DataDay::getUvIndex);
        for (int type = 0; type < frames.length; type++) {
            LineDataSet line = chart(activity, frames[type]).getData().getDataSet();
            // The fill is the line colour's RGB with alpha 0x55, e.g. a line of 0xFF2196F3 needs a
            // fill of 0x552196F3.
            assertEquals((line.color & 0xFFFFFF) | 0x55000000, line.fillColor);
            List<Entry> points = line.getEntries();
            // The charts plot every day, including the last day that the bar lists leave out, with
            // day i at x = i.
            assertEquals(days.size(), points.size());
            for (int i = 0; i < days.size(); i++) {
                assertEquals(i, points.get(i).getX(), 0);
                // The message names the chart by its 1-based place in frames, so a failure shows
                // which chart was wrong.
                assertEquals("type " + (type + 1), values.get(type).applyAsDouble(days.get(i)), points.get(i).getY(), 0.01);
            }
        }

        // a turned screen keeps one chart of each kind
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        Fragment graphs = controller.get().getSupportFragmentManager().findFragmentById(R.id.content_main);
        // After recreation the graphs fragment must hold exactly the six chart fragments plus one
        // more child, and no duplicates.
        assertEquals(frames.length + 1, graphs.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void fahrenheitShowsTheStoredDegreesAndAPlaceWithoutForecastShowsNone() throws Exception {
        AppPreferences.getInstance().setFahrenheit(true);
        MainActivity activity = MainActivityTest.launch();
        Address oslo = savePlace("Oslo", 59.9139, 10.7522);
        openGraphs(activity, oslo.getId());
        DataDay today = oslo.getWeatherEntity().getDaily().getData().get(0);
        RecyclerView bars = activity.findViewById(R.id.rvGraphTemperature);
        waitUntil(() -> bars.getChildCount() > 0);
        assertEquals(String.valueOf(Math.round(today.getTemperatureMax())), text(bars, 0, R.id.tv_temp_max));
        // In Fahrenheit the dew point chart plots the stored value rounded, with no conversion.
        assertEquals(Math.round(today.getDewPoint()), chart(activity, R.id.frame_contain_graph_dew_point).getData().getDataSet().getEntries().get(0).getY(), 0);

        // With the server stopped, Bergen is saved but never receives a forecast.
        weatherServer.stop();
        Address unfetched = savePlace("Bergen", 60.39, 5.32);
        // Popping the back stack removes the graphs screen opened before, so the next openGraphs
        // builds a fresh one for the new place.
        activity.getSupportFragmentManager().popBackStackImmediate();
        openGraphs(activity, unfetched.getId());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvGraphTemperature)).getChildCount());
        // Without a forecast the charts are still created, which lets openGraphs finish its wait,
        // but they carry no data.
        assertNull(chart(activity, R.id.frame_contain_graph_pressure).getData());

        // a forecast of a single day shows no bar
        JSONObject forecast = new JSONObject(WeatherServer.forecast(60.39, 5.32, System.currentTimeMillis() / 1000));
        JSONArray days = forecast.getJSONObject("daily").getJSONArray("data");
        forecast.getJSONObject("daily").put("data", new JSONArray().put(days.get(0)));
        AddressManager.getInstance().getRepository().saveWeather(unfetched.getId(), forecast.toString());
        activity.getSupportFragmentManager().popBackStackImmediate();
        openGraphs(activity, unfetched.getId());
        waitUntil(() -> true);
        // One day minus one gives zero bars.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvGraphTemperature)).getChildCount());
    }
}
