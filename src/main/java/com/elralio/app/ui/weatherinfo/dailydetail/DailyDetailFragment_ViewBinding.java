/*
 * Copies the six text views of the daily detail layout into DailyDetailFragment's fields, and
 * clears them again on unbind.
 */
package com.elralio.app.ui.weatherinfo.dailydetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

/**
 * Fills the six text fields of DailyDetailFragment from the inflated layout.
 */
public class DailyDetailFragment_ViewBinding implements Unbinder {

  public DailyDetailFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not a TextView; the quoted
   * string names the field in that error.
   */
  public DailyDetailFragment_ViewBinding(DailyDetailFragment target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_daily_date, "field 'tvDate'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_daily_summary, "field 'tvSummary'",
        TextView.class);
    target.tvTemperatureMax = Utils.findRequiredViewAsType(source, R.id.tv_daily_temperature_max,
        "field 'tvTemperatureMax'", TextView.class);
    target.tvTemperatureMin = Utils.findRequiredViewAsType(source, R.id.tv_daily_temperature_min,
        "field 'tvTemperatureMin'", TextView.class);
    target.tvSunrise = Utils.findRequiredViewAsType(source, R.id.tv_daily_sunrise, "field 'tvSunrise'",
        TextView.class);
    target.tvSunset = Utils.findRequiredViewAsType(source, R.id.tv_daily_sunset, "field 'tvSunset'",
        TextView.class);
  }

  @Override
  public void unbind() {
    DailyDetailFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference before the fragment's fields is what makes a later call
    // fail the check above.
    this.target = null;

    target.tvDate = null;
    target.tvSummary = null;
    target.tvTemperatureMax = null;
    target.tvTemperatureMin = null;
    target.tvSunrise = null;
    target.tvSunset = null;
  }
}
