/*
 * Binds the graphs screen's toolbar from the inflated layout into GraphsFragment.toolbar and
 * clears it on unbind. The lookup throws if the view is missing or of another type.
 */
package com.elralio.app.ui.weatherinfo.graphs;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

public class GraphsFragment_ViewBinding implements Unbinder {
  public GraphsFragment target;

  public GraphsFragment_ViewBinding(GraphsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_weather_detail, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GraphsFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
