/*
 * Binds the line chart view from the inflated layout into WeatherLineChartFragment.lineChart and
 * sets it to null on unbind. The lookup throws if the view is missing or is not a LineChart.
 */
package com.elralio.app.ui.weatherinfo.graphs;

import android.view.View;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.elralio.weather.R;

import butterknife.internal.Utils;

public class WeatherLineChartFragment_ViewBinding implements Unbinder {
  public WeatherLineChartFragment target;

  public WeatherLineChartFragment_ViewBinding(WeatherLineChartFragment target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    WeatherLineChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind reaches the exception above.
    this.target = null;

    target.lineChart = null;
  }
}
