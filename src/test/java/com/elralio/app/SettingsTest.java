/*
 * Exercises the settings screen: its switches store their flags in AppPreferences, the lock screen
 * needs the overlay permission to turn on and asks before turning off, choosing Fahrenheit sends
 * one temperature-unit event and changes the home list's unit, the ongoing notification shows the
 * saved place's weather and goes away when switched off, and the language follows the SIM country.
 * open and click end each step with a waitUntil call whose condition is always true.
 * switchTheOngoingNotification runs the started service itself, because Robolectric records a
 * started service without running it.
 */
package com.elralio.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elralio.app.services.OnGoingNotificationService;
import com.elralio.app.services.RegisterLockScreenService;
import com.elralio.app.ui.setting.SettingsActivity;
import com.elralio.weather.R;
import com.google.android.utils.bus.MessageEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Locale;

import unnamed.AddressManager;
import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.WeatherUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    /**
     * Counts unit-change callbacks; the test is registered on the bus only around choosing
     * Fahrenheit, so the count covers that change alone.
     */
    public int temperatureEvents;

    public void onMessageEventTemperatureUnitChanged() {
        temperatureEvents++;
    }

    public static SettingsActivity open() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitUntil(() -> true);
        return activity;
    }

    public static void click(SettingsActivity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    /**
     * Opens Units and picks the second temperature unit, Fahrenheit.
     */
    public static void chooseFahrenheit(SettingsActivity activity) throws Exception {
        click(activity, R.id.fl_unit_setting);
        // Runs main-looper tasks due within the next 600 ms before the dialog fragment is looked
        // up by its "dialog" tag.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        RadioGroup temperature = dialog.getDialog().findViewById(R.id.rg_temperature);
        // Child index 1 is the second radio button of the temperature group.
        temperature.getChildAt(1).performClick();
        waitUntil(() -> true);
    }

    @Test
    public void switchesUnitsAndLinks() throws Exception {
        // Granting the overlay permission lets the lock screen switch turn on instead of sending
        // the user to the system permission screen, the case the next test covers.
        ShadowSettings.setCanDrawOverlays(true);
        AddressManager.getInstance().getRepository().addAddress("Paris, France", "", 48.8566, 2.3522, false);
        androidx.recyclerview.widget.RecyclerView home = MainActivityTest.launch().findViewById(R.id.rv_my_places);
        // The home row must first show Celsius, so its later "F" shows the unit change reached the
        // list.
        waitUntil(() -> home.getChildCount() == 1 && HomeTest.rowText(home, 0, R.id.tv_address_temperature).endsWith("C"));
        SettingsActivity activity = open();
        AppPreferences settings = AppPreferences.getInstance();
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.tv_version)).getText().toString().startsWith("Version"));

        // Each click turns a switch on, so all four flags must start off.
        click(activity, R.id.fl_setting_current_location);
        click(activity, R.id.fl_setting_lock_screen);
        click(activity, R.id.fl_setting_ongoing_notification);
        click(activity, R.id.fl_daily_weather_news);
        assertTrue(settings.isCurrentLocationEnabled());
        assertTrue(settings.isLockScreenEnabled());
        assertTrue(settings.isNotificationEnabled());
        assertTrue(settings.isDailyNewsEnabled());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.switch_enable_lock_screen)).isChecked());

        // switching the lock screen off asks first, then stops its service
        click(activity, R.id.fl_setting_lock_screen);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(settings.isLockScreenEnabled());
        // Confirming stops the lock-screen registration service, which the shadow records as the
        // next stopped service.
        assertEquals(RegisterLockScreenService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

        // Registered only around the unit change and unregistered before the asserts, so the count
        // ends at one and the test object does not stay on the bus.
        EventBus.register(this);
        chooseFahrenheit(activity);
        // Exactly one event must come for one unit change.
        waitUntil(() -> temperatureEvents == 1 && HomeTest.rowText(home, 0, R.id.tv_address_temperature).endsWith("F"));
        EventBus.unregister(this);
        assertTrue(settings.isFahrenheit());

        click(activity, R.id.btn_share_app);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(activity, R.id.btn_rate_us);
        assertEquals("market://details?id=com.elralio.weather", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theLockScreenNeedsTheOverlayPermission() throws Exception {
        // Without the permission the click opens the system overlay-permission screen and leaves
        // the flag off.
        ShadowSettings.setCanDrawOverlays(false);
        SettingsActivity activity = open();
        click(activity, R.id.fl_setting_lock_screen);
        assertFalse(AppPreferences.getInstance().isLockScreenEnabled());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * Runs the notification service the switch starts, as the system would.
     */
    public static Notification switchTheOngoingNotification(SettingsActivity activity) throws Exception {
        // Cleared first, so the search below finds only the start caused by this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        click(activity, R.id.fl_setting_ongoing_notification);
        // findFirst().get() throws if the click started no notification service, which happens
        // when the click switches it off.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(intent -> intent.getComponent().getClassName().equals(OnGoingNotificationService.class.getName()))
                .findFirst().get();
        // Runs the service's onCreate and then onStartCommand with flags 0 and start id 1, as the
        // system would after a start.
        Robolectric.buildService(OnGoingNotificationService.class, started).create().startCommand(0, 1);
        // Gives null when nothing with that id is posted, the switched-off case in the test below.
        return shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(OnGoingNotificationService.NOTIFICATION_ID);
    }

    @Test
    public void theOngoingNotificationShowsThePlacesWeatherWhileSwitchedOn() throws Exception {
        // savePlace hands back the place with its weather, so the expected temperature comes from
        // the stored forecast.
        double temperature = savePlace("Oslo", 59.91, 10.75).getWeatherEntity().getCurrently().getTemperature();
        SettingsActivity activity = open();
        Notification notification = switchTheOngoingNotification(activity);
        assertEquals("Oslo", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).startsWith(WeatherUtils.formatTemperature(temperature) + "C"));
        // The second click switches the notification off, so nothing stays posted under its id.
        assertNull(switchTheOngoingNotification(activity));
    }

    @Test
    public void theLanguageIsTheSimCodesOwnElseItsCountrys() throws Exception {
        SettingsActivity activity = open();
        // "de" is itself a language code, so German is chosen; "us" is not one, so the country's
        // locale, US English, is used.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        click(activity, R.id.fl_language);
        // Waits until the screen has applied the locale to its configuration.
        waitUntil(() -> Locale.GERMAN.equals(activity.getResources().getConfiguration().getLocales().get(0)));
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        click(activity, R.id.fl_language);
        waitUntil(() -> Locale.US.equals(activity.getResources().getConfiguration().getLocales().get(0)));
    }
}
