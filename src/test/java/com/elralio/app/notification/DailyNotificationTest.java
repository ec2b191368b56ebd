/*
 * Drives the daily-notification settings screen under Robolectric: opens it from the settings
 * screen, sets the morning time through the TimePickerDialog, picks the afternoon place in a
 * MaterialDialog list and turns the switch off. It checks both the screen texts and the values
 * written to AppPreferences. The static helpers click a view, run the main looper with idle so
 * dialogs open and listeners fire, and then read the latest dialog.
 */
package com.elralio.app.notification;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elralio.app.AppTestBase;
import com.elralio.app.SettingsTest;
import com.elralio.app.ui.setting.SettingsActivity;
import com.elralio.app.ui.notification.SettingDailyNotificationFragment;
import com.elralio.weather.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AddressManager;
import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class DailyNotificationTest extends AppTestBase {

    @Test
    public void setsTimesAPlaceAndTheSwitchOnTheScreen() throws Exception {
        // The insertion order matters: rows 0 and 1 of the place list below are expected to be
        // Paris and then Oslo.
        AddressManager.getInstance().getRepository().addAddress("Paris", "", 48.8566, 2.3522, false);
        long oslo = AddressManager.getInstance().getRepository().addAddress("Oslo", "", 59.91, 10.75, false);
        AppPreferences settings = AppPreferences.getInstance();
        // Notifications start on, so the single switch click later turns them off, which the last
        // assertion checks.
        settings.setNotificationEnabled(true);
        SettingsActivity settingsScreen = SettingsTest.open();
        SettingsTest.click(settingsScreen, R.id.btn_daily_notification);
        SettingDailyNotificationFragment fragment = (SettingDailyNotificationFragment) settingsScreen.getSupportFragmentManager().findFragmentById(R.id.content_main);
        View root = fragment.getView();
        assertEquals("07:00", text(root, R.id.tv_morning_time));

        pickTime(root, 8, 30);
        assertEquals("08:30", text(root, R.id.tv_morning_time));
        // An afternoon hour is no morning time: the hint shows and the time stays.
        pickTime(root, 13, 15);
        assertEquals("Morning time must be between 00:00 and 11:59", ShadowToast.getTextOfLatestToast());
        assertEquals("08:30", text(root, R.id.tv_morning_time));

        // Checking Paris and then Oslo gives the afternoon Oslo: a slot has one place, the last checked.
        root.findViewById(R.id.btn_afternoon_location).performClick();
        // The dialog only exists once the queued click work has run, so the looper is idled before
        // getLatestDialog.
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        list.getChildAt(0).findViewById(R.id.tv_location_name).performClick();
        list.getChildAt(1).findViewById(R.id.tv_location_name).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals("Oslo", text(root, R.id.btn_afternoon_location));

        root.findViewById(R.id.switch_notification_enable).performClick();
        idle();
        // Turning the switch off makes the morning-time button unclickable.
        assertFalse(root.findViewById(R.id.btn_setting_morning_time).isClickable());

        assertEquals(8, settings.getMorningHour());
        assertEquals(30, settings.getMorningMinute());
        assertEquals(oslo, settings.getAfternoonAddressId());
        // The morning slot was never given a place, so it keeps -1.
        assertEquals(-1, settings.getMorningAddressId());
        assertFalse(settings.isNotificationEnabled());
    }

    /**
     * Always sets the morning time: it opens the picker with the morning-time button, sets the
     * time and presses OK. The first idle lets the dialog show, and the second lets the picker's
     * listener update the label or show the toast.
     */
    public static void pickTime(View root, int hour, int minute) {
        root.findViewById(R.id.btn_setting_morning_time).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs every task queued on the main looper, so clicks, dialogs and listeners take effect
     * before the next assertion.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
