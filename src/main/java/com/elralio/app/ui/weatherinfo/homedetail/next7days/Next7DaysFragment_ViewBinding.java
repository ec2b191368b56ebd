/*
 * Binds the five view fields of Next7DaysFragment from a root view and later clears them. Each id
 * is looked up with findRequiredViewAsType, which throws when the view is absent or of the wrong
 * type. unbind nulls the target reference and every bound field, and can be called only once.
 * After that the fragment must not touch those fields; its marquee runnable checks for null for
 * this reason.
 */
package com.elralio.app.ui.weatherinfo.homedetail.next7days;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

public class Next7DaysFragment_ViewBinding implements Unbinder {

  public Next7DaysFragment target;

  public Next7DaysFragment_ViewBinding(Next7DaysFragment target, View source) {
    this.target = target;

    target.rvNext7Days = Utils.findRequiredViewAsType(source, R.id.rv_next_7_days, "field 'rvNext7Days'",
        RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_weather_detail, "field 'toolbar'", Toolbar.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'",
        TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_next7days_weather_summary, "field 'tvSummary'",
        TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    Next7DaysFragment target = this.target;
    // With target cleared first, a repeated unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNext7Days = null;
    target.toolbar = null;
    target.tvAddressTitle = null;
    target.tvSummary = null;
    target.ivBackground = null;
  }
}
