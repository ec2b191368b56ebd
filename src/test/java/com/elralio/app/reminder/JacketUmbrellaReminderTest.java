/*
 * Tests the jacket-and-umbrella reminder end to end. The settings screen turns it on, picks two of
 * three places and sets the thresholds, and the test checks what lands in AppPreferences and that
 * a job is scheduled. The reminder service's work then runs, and the test checks one notification
 * per chosen place with its title, text and target address. The server's weather depends on the
 * coordinates and the clock, so findPlace first searches for coordinates whose weather meets each
 * condition now, instead of relying on fixed places.
 */
package com.elralio.app.reminder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.elralio.app.AppTestBase;
import com.elralio.app.SettingsTest;
import com.elralio.app.ui.setting.SettingsActivity;
import com.elralio.app.services.JacketUmbrellaRemindService;
import com.elralio.app.ui.setting.reminder.JacketUmbrellaReminderFragment;
import com.elralio.stubs.WeatherServer;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.Currently;
import com.elralio.weathersdk.models.weather.WeatherEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.function.Predicate;

import unnamed.AddressManager;
import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class JacketUmbrellaReminderTest extends AppTestBase {

    @Test
    public void remindsOfAJacketAndAnUmbrellaForTheChosenPlaces() throws Exception {
        // A dry place in a polar winter (at most about 30 F) and a rainy one at the equator (at least 65 F).
        double[] cold = findPlace(new double[]{85, -85}, c -> c.temperature < 40 && c.precipType == null);
        // The rainy place is searched on latitudes -10, 0 and 10 for rain with a probability of at
        // least 0.6, which is above the 40% threshold set below.
        double[] wet = findPlace(new double[]{-10, 0, 10}, c -> "rain".equals(c.precipType) && c.precipProbability >= 0.6);
        Address polar = savePlace("Polar", cold[0], cold[1]);
        Address rainy = savePlace("Rainy", wet[0], wet[1]);
        // Other is saved but its row is never clicked, so it is not chosen and the count of two
        // notifications excludes it.
        savePlace("Other", 48.8566, 2.3522);

        SettingsActivity settingsScreen = SettingsTest.open();
        SettingsTest.click(settingsScreen, R.id.fl_reminder);
        JacketUmbrellaReminderFragment fragment = (JacketUmbrellaReminderFragment) settingsScreen.getSupportFragmentManager().findFragmentById(R.id.content_main);
        fragment.getView().findViewById(R.id.switch_enable_remind).performClick();
        RecyclerView places = fragment.rvLocations;
        // The rows are only clicked once the list has bound all three saved places.
        waitUntil(() -> places.getChildCount() == 3);
        places.getChildAt(0).findViewById(R.id.tv_location_name).performClick();
        places.getChildAt(1).findViewById(R.id.tv_location_name).performClick();
        // Celsius on screen, Fahrenheit in the settings.
        fragment.isbTemperature.setProgress(10);
        // The temperature bar shows Celsius while the setting holds Fahrenheit: 10 °C is 10 × 9 /
        // 5 + 32 = 50 °F, which is the threshold asserted below. The precipitation percent is
        // stored as is.
        fragment.isbPrecipitation.setProgress(40);
        // The shadow of this Canvas records drawn text, so events 0 and 1 are the labels drawn by
        // the temperature bar and the precipitation bar, in draw order.
        Canvas screen = new Canvas();
        fragment.isbTemperature.draw(screen);
        fragment.isbPrecipitation.draw(screen);
        assertEquals("10°C", shadowOf(screen).getDrawnTextEvent(0).text);
        assertEquals("40%", shadowOf(screen).getDrawnTextEvent(1).text);

        AppPreferences settings = AppPreferences.getInstance();
        assertEquals(50, settings.getJacketTemperatureThreshold());
        assertEquals(40, settings.getPrecipProbabilityThreshold());
        // Only the two clicked places are stored, in click order.
        assertEquals(Arrays.asList(polar.getId(), rainy.getId()), settings.getReminderAddressIds());
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // Enabling the reminder leaves a pending job with id 14.
        assertEquals(14, scheduler.getAllPendingJobs().get(0).getId());

        ShadowNotificationManager notifications = runService();
        assertEquals(2, notifications.size());
        Currently polarNow = weatherOf(polar);
        // The expected text rounds the Fahrenheit reading first and then converts it: for example
        // 20.4 °F gives 20, then (20 - 32) × 5 / 9 = -6.67, which rounds to -7 °C.
        long celsius = Math.round((Math.round(polarNow.temperature) - 32) * 5 / 9.0);
        assertNotification(notifications, polar, "The temperature in Polar is " + celsius + "°C, take a jacket.");
        // For example, a stored probability of 0.73 gives 73 in the text.
        long percent = Math.round(weatherOf(rainy).precipProbability * 100);
        assertNotification(notifications, rainy, "The chance of precipitation in Rainy is " + percent + "%, take an umbrella.");
    }

    @Test
    public void aPlaceWithoutWeatherGetsNoReminder() throws Exception {
        // The address is added without a fetch. A threshold of 200 °F would catch any temperature,
        // and the stopped server means no weather can be fetched, so zero notifications shows that
        // a place without weather is skipped.
        long id = AddressManager.getInstance().getRepository().addAddress("Polar", "", 85, 0, false);
        AppPreferences.getInstance().setJacketTemperatureThreshold(200);
        AppPreferences.getInstance().setReminderAddressIds(Arrays.asList(id));
        weatherServer.stop();
        assertEquals(0, runService().size());
    }

    /**
     * Runs the service's work as the job scheduler would, on a background thread.
     */
    public static ShadowNotificationManager runService() throws Exception {
        // The service is created, its onHandleWork runs on a separate thread until that thread
        // ends, and then the service is destroyed. The returned shadow of the app's
        // NotificationManager holds every notification that was posted.
        ServiceController<JacketUmbrellaRemindService> service = Robolectric.buildService(JacketUmbrellaRemindService.class).create();
        Thread work = new Thread(() -> service.get().onHandleWork(new Intent()));
        work.start();
        waitUntil(() -> !work.isAlive());
        service.destroy();
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public static void assertNotification(ShadowNotificationManager notifications, Address address, String text) {
        // The notification id is 12346 plus the address id, so address 2 is looked up as 12348.
        Notification notification = notifications.getNotification((int) (12346 + address.getId()));
        assertNotNull(notification);
        assertEquals("Weather reminder for " + address.getAddressName() + ".", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Tapping the notification opens an intent that carries the place's id as ADDRESS_ID.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(address.getId(), intent.getLongExtra("ADDRESS_ID", -1));
    }

    public static Currently weatherOf(Address address) {
        // Reads the address again from the repository, so the value is the weather stored now, not
        // the one on the Address object saved earlier.
        return AddressManager.getInstance().getRepository().getAddressById(address.getId()).getWeatherEntity().getCurrently();
    }

    /**
     * Coordinates on one of the latitudes where the stand-in's current weather, now and in a
     * minute, is as the test needs it.
     */
    public static double[] findPlace(double[] latitudes, Predicate<Currently> wanted) {
        // The server's clock is in unix seconds, so the search uses the same unit.
        long now = System.currentTimeMillis() / 1000;
        for (double latitude : latitudes) {
            // Tries 60 longitudes per latitude, from -177 to 177 in steps of 6. Both now and 60 s
            // later must match, so the weather still holds when it is fetched a moment later.
            for (int longitude = -177; longitude < 180; longitude += 6) {
                if (wanted.test(currently(latitude, longitude, now)) && wanted.test(currently(latitude, longitude, now + 60))) {
                    return new double[]{latitude, longitude};
                }
            }
        }
        // Fails the test when no tried coordinate matches at this moment.
        throw new AssertionError("no such place now");
    }

    public static Currently currently(double latitude, double longitude, long time) {
        // Parses the server's forecast for a pinned time straight from the static method, without
        // HTTP, and keeps only the current reading.
        return new Gson().fromJson(WeatherServer.forecast(latitude, longitude, time), WeatherEntity.class).getCurrently();
    }
}
