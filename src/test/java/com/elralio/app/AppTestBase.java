package com.elralio.app;

import android.os.Looper;

import com.elralio.stubs.PlaceSearchServer;
import com.elralio.stubs.WeatherServer;
import com.elralio.weathersdk.models.Address;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.concurrent.Callable;

import unnamed.AddressManager;
import unnamed.AppPreferences;
import unnamed.WeatherCallback;
import unnamed.WeatherFetcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in servers on 127.0.0.1 and points the app's settings at them and at the stand-in
 * radar page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    public WeatherServer weatherServer;
    public PlaceSearchServer placeServer;

    @Before
    public void startServers() throws Exception {
        // ButterKnife takes one click a frame, app-wide: a click left unanswered by the test before
        // must not keep this test's clicks off.
        java.lang.reflect.Field clicksOn = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksOn.setAccessible(true);
        clicksOn.setBoolean(null, true);
        weatherServer = new WeatherServer();
        weatherServer.start(0);
        placeServer = new PlaceSearchServer();
        placeServer.start(0);
        AppPreferences.getInstance().setWeatherServerUrl(weatherServer.getBaseUrl());
        AppPreferences.getInstance().setPlaceServerUrl(placeServer.getBaseUrl());
        AppPreferences.getInstance().setRadarMapUrl(new File("stubs/radar/radar.html").toURI().toString());
    }

    @After
    public void stopServers() {
        weatherServer.stop();
        placeServer.stop();
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves a place and fetches its weather from the stand-in server.
     */
    public static Address savePlace(String name, double latitude, double longitude) throws Exception {
        long id = AddressManager.getInstance().getRepository().addAddress(name, "", latitude, longitude, false);
        Address address = AddressManager.getInstance().getRepository().getAddressById(id);
        fetchWeather(address);
        return AddressManager.getInstance().getRepository().getAddressById(id);
    }

    /**
     * Fetches a place's weather through WeatherFetcher; returns the error, or null when it loaded.
     */
    public static String fetchWeather(Address address) throws Exception {
        final String[] error = new String[1];
        final boolean[] done = new boolean[1];
        new WeatherFetcher(org.robolectric.RuntimeEnvironment.getApplication(), new WeatherCallback() {
            @Override
            public void onWeatherLoaded(String addressName, long addressId) {
                done[0] = true;
            }

            @Override
            public void onWeatherFailed(String errorMsg, long addressId) {
                error[0] = errorMsg;
                done[0] = true;
            }
        }).fetch(address.getLatitude(), address.getLongitude(), address.getId());
        waitUntil(() -> done[0]);
        return error[0];
    }
}
