/*
 * Keeps a sticky background loop that asks for the device's current address every three minutes,
 * but only when automatic updates are on and permission, network and location services are all
 * available. The service receives both the address and the weather results itself. Each success
 * notifies listeners or refreshes widgets, and a found address triggers a weather fetch only when
 * the device has moved at least a kilometre. refreshLocation records the reference position and
 * reschedules itself, so the loop runs until onDestroy removes the pending task.
 */
package com.elralio.app.services;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.utils.MyUtils;
import com.google.android.utils.bus.MessageEvent;
import com.google.android.utils.language.LBaseService;

import unnamed.AddressCallback;
import unnamed.AddressLookup;
import unnamed.AppPreferences;
import unnamed.CollectionUtils;
import unnamed.EventBus;
import unnamed.LocationHelper;
import unnamed.Logger;
import unnamed.NetworkChecker;
import unnamed.PermissionUtils;
import unnamed.WeatherCallback;
import unnamed.WeatherFetcher;

public class LocationService extends LBaseService implements AddressCallback, WeatherCallback {

    public Context context;
    public AddressLookup locationFetcher;
    public AppPreferences prefs;
    public Handler handler;
    public Location lastLocation;
    public WeatherFetcher weatherFetcher;
    /**
     * A single runnable instance, so that removeCallbacks in onDestroy cancels exactly the pending
     * refresh.
     */
    public Runnable refreshTask = () -> refreshLocation();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onAddressFound(long addressId) {
        EventBus.post(new MessageEvent(MessageEvent.CURRENT_LOCATION_DATA_CHANGE));
        CollectionUtils.updateWidgets(context);

        // Below API 26 the ongoing notification is also refreshed here by starting its service again;
        // on every API level ServiceLauncher posts or removes it when updates start or stop.
        if (prefs.isOngoingNotificationEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            OnGoingNotificationService.start(context, intent);
        }

        // lastLocation is the position taken at the start of the last refresh. Compared with the
        // newest fix, a 1200 m move fetches weather for the new spot, while an 800 m move does
        // not.
        if (lastLocation != null) {
            Location deviceLocation = LocationHelper.getLastLocation(context);
            if (deviceLocation != null) {
                float distance = deviceLocation.distanceTo(lastLocation);
                if (distance >= 1000) {
                    Logger.error("distanceTo > 500m : " + distance);
                    weatherFetcher.fetch(deviceLocation.getLatitude(), deviceLocation.getLongitude(), addressId);
                }
            }
        }
    }

    @Override
    public void onWeatherFailed(String errorMsg, long addressId) {
        Logger.error(errorMsg);
    }

    @Override
    public void onWeatherLoaded(String addressName, long addressId) {
        CollectionUtils.updateWidgets(context);

        if (prefs.isOngoingNotificationEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            OnGoingNotificationService.start(context, intent);
        }
    }

    @Override
    public void onAddressFailed(Exception e) {
        Logger.error(e);
    }

    /**
     * Records the reference position even when the lookup is skipped, then always schedules the
     * next run 180000 ms (3 × 60 × 1000) later.
     */
    public final void refreshLocation() {
        lastLocation = LocationHelper.getLastLocation(context);
        if (prefs.isAutoLocationUpdateEnabled() && PermissionUtils.hasLocationPermission(context) && NetworkChecker.getInstance().isNetworkAvailable(context) && MyUtils.isLocationServiceEnabled(context)) {
            locationFetcher.requestCurrentAddress(context);
        }
        handler.postDelayed(refreshTask, 3 * 60 * 1000);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Created on the thread that runs onCreate, so refreshTask runs on that thread's looper.
        handler = new Handler();
        prefs = AppPreferences.getInstance();
        locationFetcher = new AddressLookup(context, this);
        weatherFetcher = new WeatherFetcher(context, this);
        lastLocation = LocationHelper.getLastLocation(context);
        handler.postDelayed(refreshTask, 3 * 60 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(refreshTask);
        Logger.error("LocationService Destroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        refreshLocation();
        // Asks the system to recreate the service after it is killed; the intent is never read, so
        // a null redelivery does not matter.
        return START_STICKY;
    }
}
