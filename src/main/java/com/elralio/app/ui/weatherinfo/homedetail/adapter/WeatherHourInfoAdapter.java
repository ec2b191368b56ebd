package com.elralio.app.ui.weatherinfo.homedetail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elralio.weather.R;
import com.elralio.weathersdk.models.weather.DataDay;
import com.elralio.weathersdk.models.weather.DataHour;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.BaseListAdapter;
import unnamed.DateFormatter;
import unnamed.ViewHolderBase;
import unnamed.WeatherUtils;

/**
 * A row per hour: the time in the place's time zone, the icon, the temperature and the chance of
 * precipitation.
 */
public class WeatherHourInfoAdapter extends BaseListAdapter<DataHour, WeatherHourInfoAdapter.ViewHolder> {

    public String timeZoneId;

    /**
     * days, the first days of the forecast, is not needed by the rows: the hours' icons already
     * tell day from night.
     */
    public WeatherHourInfoAdapter(Context context, List<DataHour> items, String timeZoneId, List<DataDay> days) {
        super(context, items);
        this.timeZoneId = timeZoneId;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_weather_hour;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createItemView(parent, viewType), context);
    }

    public class ViewHolder extends ViewHolderBase<DataHour> {

        @BindView(R.id.tv_hour)
        public TextView tvHour;
        @BindView(R.id.iv_weather_icon)
        public ImageView ivWeatherIcon;
        @BindView(R.id.tv_temperature)
        public TextView tvTemperature;
        @BindView(R.id.tv_precip_probability)
        public TextView tvPrecipProbability;

        public ViewHolder(View itemView, Context context) {
            super(context, itemView, null, null);
        }

        @Override
        public void bind(DataHour item) {
            if (item == null) return;
            // Times are in seconds. "h a" gives "6 PM", "HH:mm" gives "18:00".
            String pattern = AppPreferences.getInstance().is12HourFormat() ? "h a" : "HH:mm";
            tvHour.setText(DateFormatter.format(item.getTime() * 1000L, timeZoneId, pattern));
            ivWeatherIcon.setImageResource(WeatherUtils.getIconResource(context, item.getIcon()));
            tvTemperature.setText(WeatherUtils.formatTemperature(item.getTemperature()));
            tvPrecipProbability.setText(Math.round(item.getPrecipProbability() * 100) + "%");
        }
    }
}
