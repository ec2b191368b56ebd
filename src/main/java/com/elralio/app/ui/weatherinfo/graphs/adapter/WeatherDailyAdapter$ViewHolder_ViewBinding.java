/*
 * Attaches the day label of a daily row to the holder's field and clears it on unbind. A missing
 * tv_day view fails at construction, and a second unbind throws.
 */
package com.elralio.app.ui.weatherinfo.graphs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

public class WeatherDailyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WeatherDailyAdapter.ViewHolder target;

    public WeatherDailyAdapter$ViewHolder_ViewBinding(WeatherDailyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    }

    @Override
    public void unbind() {
        WeatherDailyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDay = null;
    }
}
