/*
 * Connects SettingFragment to the views of its inflated layout and later disconnects it, following
 * Butterknife's Unbinder contract. The constructor looks up each view by id in the source view and
 * stores the views the fragment keeps a field for directly into that fragment. It also attaches a
 * debouncing click listener to each clickable view, which calls the matching fragment handler.
 * Every clickable view is also kept in one of this object's own fields, so unbind can detach
 * listeners even from views the fragment never stores. unbind may run once; a second call throws.
 */
package com.elralio.app.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields and handlers are wired. unbind sets it to null, and that null is
     * how a repeated unbind is detected.
     */
    public SettingFragment target;

    /**
     * Each view* field holds a clickable view only so unbind can clear its listener. btn_rate_us,
     * btn_promotion_app and btn_getpro are also stored on the fragment; the others are reachable
     * only through these fields.
     */
    public View viewRateUs;

    public View viewPromotionApp;

    public View viewGetPro;

    public View viewCurrentLocation;

    public View viewLockScreen;

    public View viewOngoingNotification;

    public View viewLockScreenType;

    public View viewDailyNotification;

    public View viewFeedback;

    public View viewMoreApp;

    public View viewShareApp;

    public View viewUnitSetting;

    public View viewLanguage;

    public View viewWeatherWidgets;

    public View viewWeatherNews;

    public View viewWeatherWarning;

    public View viewReminder;

    /**
     * Utils.findRequiredView throws an IllegalStateException naming the quoted field or method
     * when an id is missing from source. A layout lacking any of these ids therefore fails here,
     * instead of leaving a null field to fail later.
     */
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        // The same view is both the fragment field btnRateUs and the click target for onRateUs.
        // The description string is used only in the missing-view error message.
        view = Utils.findRequiredView(source, R.id.btn_rate_us, "field 'btnRateUs' and method 'onRateUs'");
        target.btnRateUs = view;
        viewRateUs = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread runs the re-enable message posted by the first click. A fast double tap therefore
        // calls onRateUs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onRateUs();
            }

        });
        // The four switches, toolbar and version label are bound by type. findRequiredViewAsType
        // also throws if the view with that id is not of the given class.
        target.switchButtonEnableDailyWeatherNews = Utils.findRequiredViewAsType(source, R.id.switch_daily_weather_news, "field 'switchButtonEnableDailyWeatherNews'", SwitchCompat.class);
        target.switchButtonEnableLocation = Utils.findRequiredViewAsType(source, R.id.switch_enable_location, "field 'switchButtonEnableLocation'", SwitchCompat.class);
        target.switchButtonEnableLockScreen = Utils.findRequiredViewAsType(source, R.id.switch_enable_lock_screen, "field 'switchButtonEnableLockScreen'", SwitchCompat.class);
        target.switchButtonEnableNotification = Utils.findRequiredViewAsType(source, R.id.switch_enable_going_notification, "field 'switchButtonEnableNotification'", SwitchCompat.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_setting, "field 'toolbar'", Toolbar.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_promotion_app, "field 'btnPromotionApp' and method 'onShowGiftAds'");
        target.btnPromotionApp = view;
        viewPromotionApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onShowGiftAds();
            }

        });
        view = Utils.findRequiredView(source, R.id.btn_getpro, "field 'btnGetPro' and method 'onClickGetPro'");
        target.btnGetPro = view;
        viewGetPro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickGetPro();
            }

        });
        // From here on, views are bound for clicks only and the fragment gets no field for them.
        // The view* field is the sole reference unbind uses to clean them up.
        view = Utils.findRequiredView(source, R.id.fl_setting_current_location, "method 'onClickSettingCurrentLocation'");
        viewCurrentLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickSettingCurrentLocation();
            }

        });
        view = Utils.findRequiredView(source, R.id.fl_setting_lock_screen, "method 'onClickSettingLockScreen'");
        viewLockScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickSettingLockScreen();
            }

        });
        view = Utils.findRequiredView(source, R.id.fl_setting_ongoing_notification, "method 'onClickSettingOngoingNotification'");
        viewOngoingNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickSettingOngoingNotification();
            }

        });
        view = Utils.findRequiredView(source, R.id.btn_setting_lock_screen_type, "method 'onChangeTypeUnLockScreen'");
        viewLockScreenType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onChangeTypeUnLockScreen();
            }

        });
        view = Utils.findRequiredView(source, R.id.btn_daily_notification, "method 'onSetupDailyNotification'");
        viewDailyNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onSetupDailyNotification();
            }

        });
        view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onFeedBack'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onFeedBack();
            }

        });
        view = Utils.findRequiredView(source, R.id.btn_more_app, "method 'onMoreApp'");
        viewMoreApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onMoreApp();
            }

        });
        view = Utils.findRequiredView(source, R.id.btn_share_app, "method 'onShareApp'");
        viewShareApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onShareApp();
            }

        });
        view = Utils.findRequiredView(source, R.id.fl_unit_setting, "method 'onClickUnitSetting'");
        viewUnitSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickUnitSetting();
            }

        });
        view = Utils.findRequiredView(source, R.id.fl_language, "method 'onClickChangeLanguage'");
        viewLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickChangeLanguage();
            }

        });
        view = Utils.findRequiredView(source, R.id.fl_weather_widgets, "method 'onClickChangeWeatherWidgets'");
        viewWeatherWidgets = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickChangeWeatherWidgets();
            }

        });
        view = Utils.findRequiredView(source, R.id.fl_daily_weather_news, "method 'onClickChangeWeatherNews'");
        viewWeatherNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickChangeWeatherNews();
            }

        });
        view = Utils.findRequiredView(source, R.id.fl_weather_warning, "method 'onClickSevereWeatherWarning'");
        viewWeatherWarning = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickSevereWeatherWarning();
            }

        });
        // Last binding. Each anonymous listener captures target, so every click view set in this
        // constructor needs a matching clear in unbind, or its listener keeps the fragment
        // reachable.
        view = Utils.findRequiredView(source, R.id.fl_reminder, "method 'onClickJacketUmbrellaReminder'");
        viewReminder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClickJacketUmbrellaReminder();
            }

        });
    }

    /**
     * Copies target into a local and nulls the field before clearing anything. A second call
     * therefore hits the null check and throws instead of touching the views again.
     */
    @Override
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the nine fragment fields assigned in the constructor are nulled, so the fragment
        // itself can outlive its view hierarchy without holding those views.
        target.btnRateUs = null;
        target.switchButtonEnableDailyWeatherNews = null;
        target.switchButtonEnableLocation = null;
        target.switchButtonEnableLockScreen = null;
        target.switchButtonEnableNotification = null;
        target.toolbar = null;
        target.tvVersion = null;
        target.btnPromotionApp = null;
        target.btnGetPro = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // target; the view field is then nulled as well.
        viewRateUs.setOnClickListener(null);
        viewRateUs = null;
        viewPromotionApp.setOnClickListener(null);
        viewPromotionApp = null;
        viewGetPro.setOnClickListener(null);
        viewGetPro = null;
        viewCurrentLocation.setOnClickListener(null);
        viewCurrentLocation = null;
        viewLockScreen.setOnClickListener(null);
        viewLockScreen = null;
        viewOngoingNotification.setOnClickListener(null);
        viewOngoingNotification = null;
        viewLockScreenType.setOnClickListener(null);
        viewLockScreenType = null;
        viewDailyNotification.setOnClickListener(null);
        viewDailyNotification = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewMoreApp.setOnClickListener(null);
        viewMoreApp = null;
        viewShareApp.setOnClickListener(null);
        viewShareApp = null;
        viewUnitSetting.setOnClickListener(null);
        viewUnitSetting = null;
        viewLanguage.setOnClickListener(null);
        viewLanguage = null;
        viewWeatherWidgets.setOnClickListener(null);
        viewWeatherWidgets = null;
        viewWeatherNews.setOnClickListener(null);
        viewWeatherNews = null;
        viewWeatherWarning.setOnClickListener(null);
        viewWeatherWarning = null;
        viewReminder.setOnClickListener(null);
        viewReminder = null;
    }
}
