/*
 * Connects the fragment's view fields to the inflated screen. Each field is found by id in the
 * source view, and the four clickable rows get debounced click listeners that call the fragment's
 * location and time handlers. References to those four views are kept here so unbind can detach
 * their listeners after the fragment's fields are cleared. unbind nulls every field and listener
 * and may run only once.
 */
package com.elralio.app.ui.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingDailyNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SettingDailyNotificationFragment target;

  /**
   * This and the next three fields hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View afternoonLocationView;

  private View morningLocationView;

  private View afternoonTimeView;

  private View morningTimeView;

  public SettingDailyNotificationFragment_ViewBinding(SettingDailyNotificationFragment target,
      View source) {
    this.target = target;

    // Reused for each view that carries both a field and a click handler.
    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.ivSettingAfternoonLocation = Utils.findRequiredViewAsType(source, R.id.iv_setting_afternoon_location, "field 'ivSettingAfternoonLocation'", ImageView.class);
    target.ivSettingMorningLocation = Utils.findRequiredViewAsType(source, R.id.iv_setting_morning_location, "field 'ivSettingMorningLocation'", ImageView.class);
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification_enable, "field 'switchNotification'", SwitchCompat.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_notification, "field 'toolbar'", Toolbar.class);
    target.tvAfternoon = Utils.findRequiredViewAsType(source, R.id.tv_afternoon, "field 'tvAfternoon'", TextView.class);
    // Found as a plain view first so the same instance can be cast for the field, stored for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_afternoon_location, "field 'tvAfternoonLocation' and method 'onAfternoonLocationSetting'");
    target.tvAfternoonLocation = Utils.castView(view, R.id.btn_afternoon_location, "field 'tvAfternoonLocation'", TextView.class);
    afternoonLocationView = view;
    // Butter Knife's debouncing listener drops rapid repeated clicks before they reach the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAfternoonLocationSetting();
      }
    });
    target.tvAfternoonTime = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_time, "field 'tvAfternoonTime'", TextView.class);
    target.tvAfternoonTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_time_title, "field 'tvAfternoonTimeTitle'", TextView.class);
    target.tvMorning = Utils.findRequiredViewAsType(source, R.id.tv_morning, "field 'tvMorning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_morning_location, "field 'tvMorningLocation' and method 'onMorningLocationSetting'");
    target.tvMorningLocation = Utils.castView(view, R.id.btn_morning_location, "field 'tvMorningLocation'", TextView.class);
    morningLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMorningLocationSetting();
      }
    });
    target.tvMorningTime = Utils.findRequiredViewAsType(source, R.id.tv_morning_time, "field 'tvMorningTime'", TextView.class);
    target.tvMorningTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_morning_time_title, "field 'tvMorningTimeTitle'", TextView.class);
    // The time rows are bound as plain views, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_setting_afternoon_time, "field 'viewPushTimeAfternoon' and method 'onAfternoonTimeSetting'");
    target.viewPushTimeAfternoon = view;
    afternoonTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAfternoonTimeSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_morning_time, "field 'viewPushTimeMorning' and method 'onMorningTimeSetting'");
    target.viewPushTimeMorning = view;
    morningTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMorningTimeSetting();
      }
    });
  }

  @Override
  public void unbind() {
    SettingDailyNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.ivSettingAfternoonLocation = null;
    target.ivSettingMorningLocation = null;
    target.switchNotification = null;
    target.toolbar = null;
    target.tvAfternoon = null;
    target.tvAfternoonLocation = null;
    target.tvAfternoonTime = null;
    target.tvAfternoonTimeTitle = null;
    target.tvMorning = null;
    target.tvMorningLocation = null;
    target.tvMorningTime = null;
    target.tvMorningTimeTitle = null;
    target.viewPushTimeAfternoon = null;
    target.viewPushTimeMorning = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // a reference to it.
    afternoonLocationView.setOnClickListener(null);
    afternoonLocationView = null;
    morningLocationView.setOnClickListener(null);
    morningLocationView = null;
    afternoonTimeView.setOnClickListener(null);
    afternoonTimeView = null;
    morningTimeView.setOnClickListener(null);
    morningTimeView = null;
  }
}
