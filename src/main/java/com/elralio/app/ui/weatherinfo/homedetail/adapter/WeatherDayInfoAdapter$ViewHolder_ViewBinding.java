/*
 * Fills the four row views of a WeatherDayInfoAdapter holder from its item view and releases them
 * on unbind.
 */
package com.elralio.app.ui.weatherinfo.homedetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

/**
 * Binds and releases the four views of a WeatherDayInfoAdapter row.
 */
public class WeatherDayInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor; null once unbind has run.
     */
    public WeatherDayInfoAdapter.ViewHolder target;

    /**
     * source is the row's item view; a missing id or a view of the wrong type throws, naming the
     * field, so the row layout must contain all four ids.
     */
    public WeatherDayInfoAdapter$ViewHolder_ViewBinding(WeatherDayInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'ivWeatherIcon'",
                ImageView.class);
        target.tvTemperatureMax = Utils.findRequiredViewAsType(source, R.id.tv_temperature_max,
                "field 'tvTemperatureMax'", TextView.class);
        target.tvTemperatureMin = Utils.findRequiredViewAsType(source, R.id.tv_temperature_min,
                "field 'tvTemperatureMin'", TextView.class);
    }

    @Override
    public void unbind() {
        WeatherDayInfoAdapter.ViewHolder target = this.target;
        // Guards against a second unbind: target is nulled on the first call, so another call
        // throws before clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDay = null;
        target.ivWeatherIcon = null;
        target.tvTemperatureMax = null;
        target.tvTemperatureMin = null;
    }
}
