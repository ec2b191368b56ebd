package com.elralio.app;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elralio.app.ui.main.MainActivity;
import com.elralio.app.ui.weatherinfo.moonviewer.MoonViewerFragment;
import com.elralio.weather.R;
import com.elralio.stubs.WeatherServer;
import com.elralio.weathersdk.models.Address;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.AddressManager;
import unnamed.DayCell;
import unnamed.LunarCalendar;
import unnamed.MoonCalendarPresenter;

import static android.os.Looper.getMainLooper;
import static com.elralio.app.ForecastListsTest.format;
import static com.elralio.app.ForecastListsTest.layout;
import static com.elralio.app.ForecastListsTest.open;
import static com.elralio.app.ForecastListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MoonViewerTest extends AppTestBase {

    /**
     * The device is on Samoa time (UTC-11) and the place in Australia (UTC+10), so the place's date
     * is mostly a day ahead of the device's.
     */
    @Test
    public void showsTheMonthOfThePlaceAndSelectsItsDays() throws Exception {
        TimeZone device = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Pago_Pago"));
        try {
            Address sydney = savePlace("Sydney", -33.8688, 151.2093);
            // The forecast's clock pinned to 16 Dec 2026 20:00 UTC (17 Dec in Sydney), so that the
            // five-week grid holds today and starts in November.
            AddressManager.getInstance().getRepository().saveWeather(sydney.getId(),
                    WeatherServer.forecast(-33.8688, 151.2093, 1797451200L));
            sydney = AddressManager.getInstance().getRepository().getAddressById(sydney.getId());
            String zone = sydney.getWeatherEntity().getTimezone();
            long now = sydney.getWeatherEntity().getCurrently().getTime();
            // The home screen's fetch of every place on launch would replace the pinned forecasts.
            weatherServer.stop();
            MainActivity activity = MainActivityTest.launch();
            open(activity, MoonViewerFragment.newInstance(sydney.getId()));

            RecyclerView labels = layout(activity.findViewById(R.id.rv_daily));
            assertEquals(7, labels.getChildCount());
            assertEquals("Sun", text(labels.getChildAt(0), 0));
            assertEquals("Sat", text(labels.getChildAt(6), 0));

            RecyclerView cells = layout(activity.findViewById(R.id.rv_moon_calendarView));
            assertEquals(35, cells.getChildCount());
            assertEquals("29", text(cells.getChildAt(0), R.id.tv_day_of_month));
            assertEquals("1", text(cells.getChildAt(2), R.id.tv_day_of_month));
            assertSelected(activity, cells, 18, now, zone);
            assertNotNull(((ImageView) activity.findViewById(R.id.iv_moon)).getDrawable());

            // 1 December
            cells.getChildAt(2).performClick();
            shadowOf(getMainLooper()).idle();
            long firstDay = now - 16 * 86400L;
            assertSelected(activity, layout(cells), 2, firstDay, zone);

            // 29 November
            cells.getChildAt(0).performClick();
            shadowOf(getMainLooper()).idle();
            assertSelected(activity, layout(cells), 2, firstDay, zone);

            // 31 Jan 2027 in Sydney: the month starts on a Friday, so its 31st is on a sixth row.
            AddressManager.getInstance().getRepository().saveWeather(sydney.getId(), WeatherServer.forecast(-33.8688, 151.2093, 1801360800L));
            open(activity, MoonViewerFragment.newInstance(sydney.getId()));
            cells = layout(activity.findViewById(R.id.rv_moon_calendarView));
            assertEquals(42, cells.getChildCount());
            assertEquals("31", text(cells.getChildAt(35), R.id.tv_day_of_month));
            assertSelected(activity, cells, 35, 1801360800L, zone);

            // each day's small moon is its large one's phase
            MoonViewerFragment moon = (MoonViewerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
            Resources res = activity.getResources();
            for (DayCell day : moon.presenter.getDays()) {
                int big = MoonCalendarPresenter.bigMoonSets[day.getPhaseIndex()[0]][day.getPhaseIndex()[1]];
                assertEquals(res.getResourceEntryName(big), "big_" + res.getResourceEntryName(day.getMoonImage()));
            }

            // a place with no weather yet shows the device's month
            long unfetched = AddressManager.getInstance().getRepository().addAddress("Nowhere", "", 10, 10, false);
            open(activity, MoonViewerFragment.newInstance(unfetched));
            cells = layout(activity.findViewById(R.id.rv_moon_calendarView));
            Calendar today = Calendar.getInstance();
            Calendar first = (Calendar) today.clone();
            first.set(Calendar.DAY_OF_MONTH, 1);
            int position = first.get(Calendar.DAY_OF_WEEK) - 2 + today.get(Calendar.DAY_OF_MONTH);
            assertSelected(activity, cells, position, today.getTimeInMillis() / 1000, TimeZone.getDefault().getID());
        } finally {
            TimeZone.setDefault(device);
        }
    }

    /**
     * Only the cell at position is marked, and the date and phase name shown are those of day.
     */
    public static void assertSelected(MainActivity activity, RecyclerView cells, int position, long day, String zone) {
        for (int i = 0; i < cells.getChildCount(); i++) {
            assertEquals("cell " + i, i == position, cells.getChildAt(i).isSelected());
        }
        View root = activity.findViewById(R.id.tv_date).getRootView();
        assertEquals(format(day, zone, "MMM d, yyyy"), text(root, R.id.tv_date));
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(zone));
        calendar.setTimeInMillis(day * 1000L);
        String[] names = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.moon_phase_names);
        assertEquals(names[LunarCalendar.getLunarIndex(calendar)], text(root, R.id.tv_moon_summary));
    }
}
