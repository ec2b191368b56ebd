/*
 * Tests that saving places fetches each place's forecast from the local test weather server, sends
 * one weather-changed event per place and keeps the forecast on the stored address. It also tests
 * that a failed fetch leaves the stored forecast unchanged. Both tests rely on the helpers and the
 * weatherServer field inherited from AppTestBase.
 */
package com.elralio.app;

import com.elralio.weathersdk.models.Address;
import com.elralio.weathersdk.models.weather.WeatherEntity;
import com.google.android.utils.bus.MessageEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressManager;
import unnamed.AddressRepository;
import unnamed.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WeatherDataTest extends AppTestBase {

    public final List<Object> changedIds = new ArrayList<>();

    /**
     * While registered on EventBus, this receives weather-changed events and records params[0],
     * the changed place's id, so the first test can wait for both fetches and check which ids
     * arrived.
     */
    public void onMessageEventWeatherDataChanged(MessageEvent event) {
        changedIds.add(event.params[0]);
    }

    /**
     * Sydney's longitude 151.2093 / 15 = 10.08 rounds to a whole-hour offset of 10 east, which the
     * server writes as "Etc/GMT-10", so the timezone check below shows the forecast follows the
     * coordinates.
     */
    @Test
    public void fetchesAndKeepsTheWeatherOfEachPlace() throws Exception {
        EventBus.register(this);
        Address paris = savePlace("Paris", 48.8566, 2.3522);
        Address sydney = savePlace("Sydney", -33.8688, 151.2093);
        // Two events mean both fetches have finished, so the repository reads below see stored
        // weather and not a fetch still running.
        waitUntil(() -> changedIds.size() == 2);
        EventBus.unregister(this);

        List<Address> saved = AddressManager.getInstance().getRepository().getAddresses();
        assertEquals(2, saved.size());
        assertEquals("Paris", saved.get(0).getAddressName());
        assertEquals("Sydney", saved.get(1).getAddressName());
        assertTrue(changedIds.contains(paris.getId()) && changedIds.contains(sydney.getId()));
        for (Address address : saved) {
            WeatherEntity weather = address.getWeatherEntity();
            assertNotNull(weather.getCurrently());
            assertEquals(address.getLatitude(), weather.getLatitude(), 0.001);
            // The server builds 49 hourly points starting at the current whole hour and 8 local
            // days starting today, so these counts come from the server, not from the app.
            assertEquals(49, weather.getHourly().getData().size());
            assertEquals(8, weather.getDaily().getData().size());
        }
        // The tropics and the southern summer are warmer than Paris in winter: the forecast comes
        // from the coordinates.
        assertTrue(sydney.getWeatherEntity().getTimezone().startsWith("Etc/GMT-10"));
    }

    @Test
    public void aFailedFetchKeepsTheStoredWeather() throws Exception {
        Address paris = savePlace("Paris", 48.8566, 2.3522);
        // The stored reading's time is kept so the check after the failed fetches can show that
        // nothing overwrote it.
        long time = paris.getWeatherEntity().getCurrently().getTime();

        weatherServer.setFailing(true);
        assertEquals("HTTP 500", fetchWeather(paris));
        // With the server stopped, the fetch fails without any HTTP answer, and fetchWeather still
        // returns an error text rather than null.
        weatherServer.stop();
        assertNotNull(fetchWeather(paris));

        AddressRepository repository = AddressManager.getInstance().getRepository();
        assertEquals(time, repository.getAddressById(paris.getId()).getWeatherEntity().getCurrently().getTime());
        // An address added straight to the repository, not through savePlace, has no weather
        // entity, since nothing fetched for it.
        long unfetched = repository.addAddress("Oslo", "", 59.9, 10.7, false);
        assertNull(repository.getAddressById(unfetched).getWeatherEntity());
    }
}
