/*
 * Runs the daily-notification settings screen, which has a morning and an afternoon slot, each
 * holding a time and a location. User actions go to a DailyNotificationPresenter created in
 * onViewCreated, and the presenter writes results back through the DailyNotificationView methods
 * at the bottom. The morningMode field is set by the two time click handlers before the picker
 * opens, and it decides which slot a picked time is saved to. onDestroyView detaches the presenter
 * and dismisses any open picker.
 */
package com.elralio.app.ui.notification;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.google.android.utils.base.LBaseFragment;
import com.elralio.weather.R;

import java.util.ArrayList;

import unnamed.AlarmTime;
import unnamed.DailyNotificationPresenter;
import unnamed.DailyNotificationView;
import unnamed.ToastUtils;
import unnamed.WeatherSession;

public class SettingDailyNotificationFragment extends LBaseFragment implements DailyNotificationView {

    @BindView(R.id.iv_setting_afternoon_location)
    ImageView ivSettingAfternoonLocation;
    @BindView(R.id.iv_setting_morning_location)
    ImageView ivSettingMorningLocation;
    @BindView(R.id.switch_notification_enable)
    SwitchCompat switchNotification;
    @BindView(R.id.tb_notification)
    Toolbar toolbar;
    @BindView(R.id.tv_afternoon)
    TextView tvAfternoon;
    @BindView(R.id.btn_afternoon_location)
    TextView tvAfternoonLocation;
    @BindView(R.id.tv_afternoon_time)
    TextView tvAfternoonTime;
    @BindView(R.id.tv_afternoon_time_title)
    TextView tvAfternoonTimeTitle;
    @BindView(R.id.tv_morning)
    TextView tvMorning;
    @BindView(R.id.btn_morning_location)
    TextView tvMorningLocation;
    @BindView(R.id.tv_morning_time)
    TextView tvMorningTime;
    @BindView(R.id.tv_morning_time_title)
    TextView tvMorningTimeTitle;
    @BindView(R.id.btn_setting_afternoon_time)
    View viewPushTimeAfternoon;
    @BindView(R.id.btn_setting_morning_time)
    View viewPushTimeMorning;
    /**
     * Handed to the presenter for both location pickers. It starts with an empty list, no
     * selection listener and the standard row layout.
     */
    private LocationSelectAdapter adapter;
    /**
     * Set by the time click handlers right before showTimePicker, and read only when the picked
     * time arrives in the dialog callback.
     */
    private boolean morningMode = true;
    private DailyNotificationPresenter presenter;
    /**
     * Kept so that taps while the dialog is open are ignored and so that onDestroyView can dismiss
     * it.
     */
    private TimePickerDialog timePickerDialog;

    public static SettingDailyNotificationFragment newInstance() {
        return new SettingDailyNotificationFragment();
    }

    private void setupToolbar() {
        // The activity reference can yield null, and in that case the toolbar is left
        // unconfigured.
        if (activityRef.get() == null) return;
        activityRef.get().setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityRef.get().onBackPressed();
            }
        });
        if (activityRef.get().getSupportActionBar() != null) {
            activityRef.get().getSupportActionBar().setTitle("");
        }
    }

    private void showTimePicker() {
        // A new dialog is built only when none exists or the last one has closed, so extra taps
        // while it is open do nothing.
        if (timePickerDialog == null || !timePickerDialog.isShowing()) {
            AlarmTime alarmTime = presenter.getAlarmTime(morningMode);
            // Read once per dialog. It sets the picker's 24-hour mode through the negated last
            // constructor argument, and it sets the format of the hint text.
            boolean twelveHour = WeatherSession.getInstance().getSettings().isTwelveHourClock();
            timePickerDialog = new TimePickerDialog(activityRef.get(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Morning times must be before noon, afternoon times from noon on
                    if (morningMode) {
                        // For example, 13:30 in morning mode shows the hint toast and saves
                        // nothing, while 11:59 is saved.
                        if (hourOfDay >= 12) {
                            String hintText = activityRef.get().getString(R.string.lbl_alert_setting_morning_time);
                            // In 12-hour mode the hint's 24-hour bounds are rewritten; for
                            // example, 11:59 becomes 11:59 AM.
                            if (twelveHour)
                                hintText = hintText.replaceAll("00:00", "12:00 AM").replaceAll("11:59", "11:59 AM");
                            ToastUtils.show(hintText);
                        } else {
                            presenter.saveMorningTime(hourOfDay, minute);
                        }
                    } else {
                        // For example, 09:15 in afternoon mode is rejected with the hint, while
                        // 12:00 is the earliest time accepted.
                        if (hourOfDay < 12) {
                            String hintText = activityRef.get().getString(R.string.lbl_alert_setting_afternoon_time);
                            if (twelveHour)
                                hintText = hintText.replaceAll("12:00", "12:00 PM").replaceAll("23:59", "11:59 PM");
                            ToastUtils.show(hintText);
                        } else {
                            presenter.saveAfternoonTime(hourOfDay, minute);
                        }
                    }
                }
            }, alarmTime.getHour(), alarmTime.getMinute(), !twelveHour);

            timePickerDialog.setTitle(R.string.set_time);
            timePickerDialog.show();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting_daily_notification;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The presenter must exist and be attached before the switch listener and click handlers
        // can reach it.
        presenter = new DailyNotificationPresenter(activityRef.get());
        presenter.attachView(this);

        adapter = new LocationSelectAdapter(activityRef.get(), new ArrayList<>(), null, true);
        setupToolbar();
        // The listener is set before refreshNotificationSwitch. If the stored setting differs from
        // the switch's state in the layout, that first setChecked also calls
        // setNotificationEnabled.
        switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setNotificationEnabled(isChecked);
            }
        });
        refreshNotificationSwitch();
    }

    @OnClick
    public void onAfternoonLocationSetting() {
        // Runs on a tap of the afternoon location button, wired by the generated binding; false
        // picks the afternoon slot.
        presenter.showLocationSelect(adapter, false);
    }

    @OnClick
    public void onAfternoonTimeSetting() {
        morningMode = false;
        showTimePicker();
    }

    @OnClick
    public void onMorningLocationSetting() {
        presenter.showLocationSelect(adapter, true);
    }

    @OnClick
    public void onMorningTimeSetting() {
        morningMode = true;
        showTimePicker();
    }

    @Override
    public void setMorningTime(String time) {
        tvMorningTime.setText(time);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter and closes any open picker before the base class tears down the
        // view, so neither outlives the screen.
        presenter.detachView();
        if (timePickerDialog != null) {
            timePickerDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * When enabled, text is white and icons are at full opacity. When disabled, text turns dark
     * grey, icons drop to half opacity, and all four location and time rows stop taking clicks.
     */
    @Override
    public void setLocationEnabled(boolean enable) {
        tvAfternoonLocation.setClickable(enable);
        viewPushTimeAfternoon.setClickable(enable);
        tvMorningLocation.setClickable(enable);
        viewPushTimeMorning.setClickable(enable);

        int textColor;
        if (enable) {
            textColor = ColorUtils.getColor(R.color.white);
            ivSettingMorningLocation.setAlpha(1f);
            ivSettingAfternoonLocation.setAlpha(1f);
        } else {
            textColor = ColorUtils.getColor(R.color.dark_grey);
            ivSettingMorningLocation.setAlpha(.5f);
            ivSettingAfternoonLocation.setAlpha(.5f);
        }
        tvAfternoonTimeTitle.setTextColor(textColor);
        tvAfternoonLocation.setTextColor(textColor);
        tvMorningTimeTitle.setTextColor(textColor);
        tvMorningLocation.setTextColor(textColor);
        tvMorning.setTextColor(textColor);
        tvAfternoon.setTextColor(textColor);
    }

    @Override
    public void setAfternoonTime(String time) {
        tvAfternoonTime.setText(time);
    }

    /**
     * True updates the morning location label and false the afternoon one.
     */
    @Override
    public void setLocationName(boolean morning, String name) {
        (morning ? tvMorningLocation : tvAfternoonLocation).setText(name);
    }

    @Override
    public void refreshNotificationSwitch() {
        // Mirrors the enabled flag kept in the global settings. If this changes the switch's
        // state, it fires the listener set in onViewCreated.
        switchNotification.setChecked(WeatherSession.getInstance().getSettings().isNotificationEnabled());
    }
}
