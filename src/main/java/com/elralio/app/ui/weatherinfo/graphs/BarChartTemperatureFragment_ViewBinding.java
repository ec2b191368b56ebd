/*
 * Looks up the three views of the temperature bar chart fragment in the inflated layout, stores
 * them in its public fields, and sets them to null again on unbind.
 */
package com.elralio.app.ui.weatherinfo.graphs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

public class BarChartTemperatureFragment_ViewBinding implements Unbinder {
  public BarChartTemperatureFragment target;

  public BarChartTemperatureFragment_ViewBinding(BarChartTemperatureFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, so the
    // layout must contain all three views.
    target.lnlBarChart = Utils.findRequiredViewAsType(source, R.id.lnl_bar_chart, "field 'lnlBarChart'", LinearLayout.class);
    target.rvDay = Utils.findRequiredViewAsType(source, R.id.rvDay, "field 'rvDay'", RecyclerView.class);
    target.rvGraphTemperature = Utils.findRequiredViewAsType(source, R.id.rvGraphTemperature, "field 'rvGraphTemperature'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BarChartTemperatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer holds the fragment and a second unbind
    // throws.
    this.target = null;

    target.lnlBarChart = null;
    target.rvDay = null;
    target.rvGraphTemperature = null;
  }
}
