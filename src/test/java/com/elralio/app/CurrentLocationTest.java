/*
 * Robolectric tests of current-location handling against the servers started by AppTestBase. The
 * service started through ServiceLauncher stores the place found at a simulated GPS fix, together
 * with its weather. Without location permission nothing is looked up, and a lookup that gets no
 * fix fails once after its wait. Each test enables GPS first and grants permission itself where it
 * needs it; failures from AddressLookup collect in one list that the tests count.
 */
package com.elralio.app;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.elralio.app.services.LocationService;
import com.elralio.app.ui.main.MainActivity;
import com.elralio.weathersdk.models.Address;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AddressCallback;
import unnamed.AddressLookup;
import unnamed.AddressManager;
import unnamed.ServiceLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CurrentLocationTest extends AppTestBase {
    public final Application app = RuntimeEnvironment.getApplication();
    public ShadowLocationManager locationManager;
    /**
     * Filled by failureCounter, which ignores found addresses, so its size counts failed lookups.
     */
    public final List<Exception> failures = new ArrayList<>();
    public final AddressCallback failureCounter = new AddressCallback() {
        @Override
        public void onAddressFound(long addressId) {
        }

        @Override
        public void onAddressFailed(Exception e) {
            failures.add(e);
        }
    };

    @Before
    public void enableGps() {
        locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setLocationEnabled(true);
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Returns a GPS fix stamped ageMillis before now; 3600000 makes it an hour old.
     */
    public static Location fix(double latitude, double longitude, long ageMillis) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis() - ageMillis);
        return location;
    }

    /**
     * Starts through ServiceLauncher, then takes the first recorded service intent and checks that
     * it names LocationService. It builds the service from that intent, running onCreate and one
     * start command with flags 0 and start id 1.
     */
    public LocationService startServiceAsTheAppDoes() {
        ServiceLauncher.startWeatherUpdate(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
    }

    @Test
    public void theServiceStoresTheNearestPlaceWithItsWeather() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The device's fix of an hour ago was in Berlin; it has moved, so the weather is fetched.
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.52, 13.405, 3600000));
        startServiceAsTheAppDoes();
        // simulateLocation only reaches listeners that are already registered, so the test waits
        // for the service to register one.
        waitUntil(() -> !locationManager.getLocationUpdateListeners().isEmpty());
        locationManager.simulateLocation(fix(48.86, 2.35, 0));

        // Waits for the place and its forecast together, since the weather checks below need both.
        waitUntil(() -> current() != null && current().getWeatherEntity() != null);
        Address current = current();
        assertEquals("Paris, Ile-de-France, France", current.getAddressName());
        assertEquals(48.86, current.getLatitude(), 1e-9);
        assertEquals(2.35, current.getLongitude(), 1e-9);
        assertEquals(48.86, current.getWeatherEntity().getLatitude(), 0.001);
        // The listener is gone once the fix has been handled.
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())));
    }

    @Test
    public void withoutPermissionNothingIsLookedUpAndAScreenAsksForIt() throws Exception {
        startServiceAsTheAppDoes();
        // An always-true condition just idles the main looper once, running whatever the start
        // posted.
        waitUntil(() -> true);
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
        assertNull(current());

        // A lookup from a screen asks; one from a service (the lock screen's) can only fail.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From an activity the lookup requests the permission; from the application context it
        // reports a failure instead.
        new AddressLookup(activity, failureCounter).requestCurrentAddress(activity);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        new AddressLookup(app, failureCounter).requestCurrentAddress(app);
        waitUntil(() -> failures.size() == 1);
    }

    @Test
    public void withNoFixTheLookupFailsOnceAfter15Seconds() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddressLookup lookup = new AddressLookup(app, failureCounter);
        lookup.requestCurrentAddress(app);
        waitUntil(() -> !locationManager.getLocationUpdateListeners().isEmpty());

        // Fourteen seconds pass with no failure, sixteen give exactly one, and a further minute
        // adds none, so the lookup times out once and does not retry.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertTrue(failures.isEmpty());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, failures.size());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(1, failures.size());
        // After the timeout the lookup is no longer requesting, its listener is removed and no
        // place is stored.
        assertFalse(lookup.requesting);
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
        assertNull(current());
    }

    /**
     * Returns the place the repository keeps as the current location, or null when none is stored.
     */
    public static Address current() {
        return AddressManager.getInstance().getRepository().getCurrentAddress();
    }
}
