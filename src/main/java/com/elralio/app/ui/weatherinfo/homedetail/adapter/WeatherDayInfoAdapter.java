/*
 * Adapts a list of forecast days to rows of item_weather_day. Each holder's bind writes the
 * weekday, icon, and high and low temperatures, formatting the weekday in the zone given at
 * construction, and can force white text. Holders receive the adapter's item click listener, so a
 * tap on a row reaches it.
 */
package com.elralio.app.ui.weatherinfo.homedetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elralio.weather.R;
import com.elralio.weathersdk.models.weather.DataDay;

import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.DateFormatter;
import unnamed.ViewHolderBase;
import unnamed.WeatherUtils;

/**
 * A row per day: the weekday in the place's time zone, the icon, the high and the low. A click on a
 * row goes to the item click listener.
 */
public class WeatherDayInfoAdapter extends BaseListAdapter<DataDay, WeatherDayInfoAdapter.ViewHolder> {

    /**
     * Zone for the weekday name; the same instant can fall on different weekdays in different
     * zones, so this must be the place's zone.
     */
    public String timeZoneId;
    public boolean whiteText;

    public WeatherDayInfoAdapter(Context context, List<DataDay> items, String timeZoneId, boolean whiteText) {
        super(context, items);
        this.timeZoneId = timeZoneId;
        this.whiteText = whiteText;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_weather_day;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createItemView(parent, viewType), context);
    }

    public class ViewHolder extends ViewHolderBase<DataDay> {

        @BindView(R.id.tv_day)
        public TextView tvDay;
        @BindView(R.id.iv_weather_icon)
        public ImageView ivWeatherIcon;
        @BindView(R.id.tv_temperature_max)
        public TextView tvTemperatureMax;
        @BindView(R.id.tv_temperature_min)
        public TextView tvTemperatureMin;

        public ViewHolder(View itemView, Context context) {
            // Passes the click listener the adapter holds at the moment this holder is created.
            super(context, itemView, itemClickListener, null);
        }

        @Override
        public void bind(DataDay item) {
            // A null item leaves the row as it was, including any text from an earlier item this
            // holder showed.
            if (item == null) return;
            // The day's time is its local midnight in seconds. "EEEE" is the full weekday name.
            tvDay.setText(DateFormatter.format(item.getTime() * 1000L, timeZoneId, "EEEE"));
            ivWeatherIcon.setImageResource(WeatherUtils.getIconResource(context, item.getIcon()));
            tvTemperatureMax.setText(WeatherUtils.formatTemperature(item.getTemperatureMax()));
            tvTemperatureMin.setText(WeatherUtils.formatTemperature(item.getTemperatureMin()));
            // Only white is ever set; with whiteText false the layout's own colors stay, and the
            // icon is never tinted.
            if (whiteText) {
                tvDay.setTextColor(Color.WHITE);
                tvTemperatureMax.setTextColor(Color.WHITE);
                tvTemperatureMin.setTextColor(Color.WHITE);
            }
        }
    }
}
