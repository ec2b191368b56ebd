/*
 * Robolectric tests for the lock screen that appears when the screen turns on.
 * turnOnAndWakeTheScreen enables the setting through the settings screen with the overlay
 * permission granted. It creates the registering service that this starts, sets the permission
 * under test, and then wakeTheScreen broadcasts screen-on and creates the LockScreenService
 * started in response. Every created service controller is kept in lockScreens and destroyed after
 * each test. The tests cover the weather shown and the ways the screen closes, including the
 * one-time overlay permission request that switches the setting off when refused.
 */
package com.elralio.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elralio.app.services.LockScreenService;
import com.elralio.app.services.RegisterLockScreenService;
import com.elralio.app.ui.setting.SettingsActivity;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.Address;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AddressManager;
import unnamed.AppPreferences;
import unnamed.WeatherUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LockScreenTest extends AppTestBase {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by wakeTheScreen with every lock screen service created during a test, so the
     * teardown can destroy each one.
     */
    public final List<ServiceController<LockScreenService>> lockScreens = new ArrayList<>();

    /**
     * The system destroys a service that stopped itself.
     */
    @After
    public void destroyLockScreens() {
        lockScreens.forEach(ServiceController::destroy);
    }

    /**
     * Turns the lock screen on in the settings screen, with the overlay permission granted then,
     * and the screen turns on while the permission is as given.
     */
    public LockScreenService turnOnAndWakeTheScreen(boolean overlayPermission) throws Exception {
        // The permission is granted while the setting is toggled, so the toggle turns the lock
        // screen on whatever permission the test later sets.
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity settingsScreen = SettingsTest.open();
        SettingsTest.click(settingsScreen, R.id.fl_setting_lock_screen);
        assertTrue(AppPreferences.getInstance().isLockScreenEnabled());
        // The settings screen starts the registering service; creating it from that intent is what
        // makes it react to the screen-on broadcast below.
        Robolectric.buildService(RegisterLockScreenService.class, shadowOf(app).getNextStartedService()).create();
        settingsScreen.finish();
        // Only now is the permission set to the value under test, so the lock screen service sees
        // it when it starts.
        ShadowSettings.setCanDrawOverlays(overlayPermission);
        return wakeTheScreen();
    }

    public LockScreenService wakeTheScreen() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // The screen-on broadcast must have started a LockScreenService as the next started
        // service, or the assertion below fails.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
        // Creates the service from that very intent and records its controller for teardown, then
        // returns the service itself.
        lockScreens.add(Robolectric.buildService(LockScreenService.class, started).create());
        return lockScreens.get(lockScreens.size() - 1).get();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theScreenTurningOnShowsTheFirstPlacesWeatherUntilTheUnlockSwipe() throws Exception {
        long id = savePlace("Oslo", 59.91, 10.75).getId();
        LockScreenService service = turnOnAndWakeTheScreen(true);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The lock view is added to the window manager as soon as the service is created.
        assertTrue(windows.getViews().contains(service.lockView));

        // The weather fills in later; dataLoaded marks when the views hold the first place's data.
        waitUntil(() -> service.dataLoaded);
        Address shown = AddressManager.getInstance().getRepository().getAddressById(id);
        assertEquals("Oslo", text(service.lockView, R.id.tv_lock_address_name));
        assertEquals(WeatherUtils.formatTemperature(shown.getWeatherEntity().getCurrently().getTemperature()),
                text(service.lockView, R.id.tv_lock_temperature));
        assertEquals(View.GONE, service.llPreparingData.getVisibility());
        // The lock view lists 7 day rows.
        assertEquals(7, ((ViewGroup) service.lockView.findViewById(R.id.ll_lock_days)).getChildCount());

        // Done closes it only once the setting is off; the unlock swipe always does.
        service.lockView.findViewById(R.id.tvDoneLock).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's clicks (one a frame, app-wide) on again
        assertFalse(shadowOf(service).isStoppedBySelf());
        // Opening the swipe layout is the unlock swipe, and it makes the service stop itself.
        service.swipeLayout.open(false);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // both its windows are gone and the call audio focus is given back
        assertFalse(windows.getViews().contains(service.lockView));
        assertFalse(windows.getViews().contains(service.overlayView));
        // The audio focus listener the service abandons must be its own.
        assertEquals(service.audioFocusListener, shadowOf(service.audioManager).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void withoutOverlayPermissionItAsksOnceThenSwitchesTheSettingOff() throws Exception {
        savePlace("Oslo", 59.91, 10.75);
        LockScreenService first = turnOnAndWakeTheScreen(false);
        Intent asked = shadowOf(app).getNextStartedActivity();
        // Without the permission the service opens the overlay permission page for this package
        // and counts one request.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + app.getPackageName(), asked.getDataString());
        assertEquals(1, AppPreferences.getInstance().getOverlayPermissionRequestCount());
        assertTrue(shadowOf(first).isStoppedBySelf());

        // Marks the registering service as running, so the second wake can be expected to stop it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, RegisterLockScreenService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        LockScreenService second = wakeTheScreen();
        // A second wake does not ask again; instead it turns the setting off and stops the
        // registering service.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(AppPreferences.getInstance().isLockScreenEnabled());
        assertEquals(RegisterLockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(second).isStoppedBySelf());
    }
}
