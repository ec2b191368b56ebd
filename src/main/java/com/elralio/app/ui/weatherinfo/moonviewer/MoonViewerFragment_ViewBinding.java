/*
 * Binds the six view fields of MoonViewerFragment from a root view and clears them again. The
 * constructor uses findRequiredViewAsType for each id, so a missing view or a view of another type
 * throws at once instead of leaving a field null. unbind nulls the target reference first, then
 * every bound field, and a second call throws IllegalStateException. The fragment's show methods
 * must not run after unbind, since they use these fields without checks.
 */
package com.elralio.app.ui.weatherinfo.moonviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

public class MoonViewerFragment_ViewBinding implements Unbinder {

  public MoonViewerFragment target;

  public MoonViewerFragment_ViewBinding(MoonViewerFragment target, View source) {
    this.target = target;

    target.ivMoon = Utils.findRequiredViewAsType(source, R.id.iv_moon, "field 'ivMoon'", ImageView.class);
    target.rvDaily = Utils.findRequiredViewAsType(source, R.id.rv_daily, "field 'rvDaily'", RecyclerView.class);
    target.rvMoonCalendar = Utils.findRequiredViewAsType(source, R.id.rv_moon_calendarView, "field 'rvMoonCalendar'",
        RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_weather_detail, "field 'toolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMoonSummary = Utils.findRequiredViewAsType(source, R.id.tv_moon_summary, "field 'tvMoonSummary'",
        TextView.class);
  }

  @Override
  public void unbind() {
    MoonViewerFragment target = this.target;
    // Because target is cleared first, a repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoon = null;
    target.rvDaily = null;
    target.rvMoonCalendar = null;
    target.toolbar = null;
    target.tvDate = null;
    target.tvMoonSummary = null;
  }
}
