/*
 * Binds the five view fields of Next24HoursFragment from a root view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which throws when a view is missing or
 * has another type. unbind sets the same fields to null and can run once only. After unbind the
 * fragment's code must not use those fields, which is why its marquee runnable checks for null.
 */
package com.elralio.app.ui.weatherinfo.homedetail.next24hours;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

public class Next24HoursFragment_ViewBinding implements Unbinder {

  public Next24HoursFragment target;

  public Next24HoursFragment_ViewBinding(Next24HoursFragment target, View source) {
    this.target = target;

    target.rvNext24Hours = Utils.findRequiredViewAsType(source, R.id.rv_next_24_hours, "field 'rvNext24Hours'",
        RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_weather_detail, "field 'toolbar'", Toolbar.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'",
        TextView.class);
    target.tvNext24hSummary = Utils.findRequiredViewAsType(source, R.id.tv_next24h_weather_summary,
        "field 'tvNext24hSummary'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    Next24HoursFragment target = this.target;
    // Clearing target before the fields makes a second call fail here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNext24Hours = null;
    target.toolbar = null;
    target.tvAddressTitle = null;
    target.tvNext24hSummary = null;
    target.ivBackground = null;
  }
}
