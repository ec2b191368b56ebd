/*
 * Fills the four row views of a WeatherHourInfoAdapter holder and clears them on unbind.
 */
package com.elralio.app.ui.weatherinfo.homedetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elralio.weather.R;

import butterknife.internal.Utils;

/**
 * Binds and releases the four views of a WeatherHourInfoAdapter row.
 */
public class WeatherHourInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor; null once unbind has run.
     */
    public WeatherHourInfoAdapter.ViewHolder target;

    /**
     * Each lookup in the row's item view throws if the id is missing or the view is of another
     * type; the quoted text names the field in the error.
     */
    public WeatherHourInfoAdapter$ViewHolder_ViewBinding(WeatherHourInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'ivWeatherIcon'",
                ImageView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'",
                TextView.class);
        target.tvPrecipProbability = Utils.findRequiredViewAsType(source, R.id.tv_precip_probability,
                "field 'tvPrecipProbability'", TextView.class);
    }

    @Override
    public void unbind() {
        WeatherHourInfoAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call fails here before anything else
        // is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHour = null;
        target.ivWeatherIcon = null;
        target.tvTemperature = null;
        target.tvPrecipProbability = null;
    }
}
