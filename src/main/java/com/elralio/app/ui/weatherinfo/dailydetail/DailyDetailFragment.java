package com.elralio.app.ui.weatherinfo.dailydetail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.utils.base.LBaseFragment;
import com.google.gson.Gson;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.weather.DataDay;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.CollectionUtils;
import unnamed.DateFormatter;
import unnamed.WeatherUtils;

/**
 * One day of the forecast, from the arguments newInstance puts: its date in the place's time zone,
 * summary, high and low, sunrise and sunset.
 */
public class DailyDetailFragment extends LBaseFragment {

  public static final Gson GSON = new Gson();

  /**
   * The day goes into the arguments as JSON. days, the whole forecast, is not shown: the screen
   * is about the one day.
   */
  public static DailyDetailFragment newInstance(List<DataDay> days, DataDay day, String timezone) {
    Bundle args = new Bundle();
    args.putString("DAY", GSON.toJson(day));
    args.putString("TIMEZONE", timezone);
    DailyDetailFragment fragment = new DailyDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(R.id.tv_daily_date) public TextView tvDate;
  @BindView(R.id.tv_daily_summary) public TextView tvSummary;
  @BindView(R.id.tv_daily_temperature_max) public TextView tvTemperatureMax;
  @BindView(R.id.tv_daily_temperature_min) public TextView tvTemperatureMin;
  @BindView(R.id.tv_daily_sunrise) public TextView tvSunrise;
  @BindView(R.id.tv_daily_sunset) public TextView tvSunset;

  @Override public int getLayoutResId() {
    return R.layout.fragment_daily_detail;
  }

  @Override public void onViewCreated(Bundle savedInstanceState) {
    DataDay day = getArguments() == null ? null : GSON.fromJson(getArguments().getString("DAY"), DataDay.class);
    if (day == null) {
      return;
    }
    String timezone = getArguments().getString("TIMEZONE");
    // Times are in seconds; the day's time is its local midnight.
    long dayMillis = day.getTime() * 1000L;
    tvDate.setText(DateFormatter.format(dayMillis, timezone, "EEEE") + ", "
        + DateFormatter.formatDate(getContext(), dayMillis, CollectionUtils.parseTimeZone(timezone)));
    tvSummary.setText(day.getSummary());
    tvTemperatureMax.setText(WeatherUtils.formatTemperature(day.getTemperatureMax()));
    tvTemperatureMin.setText(WeatherUtils.formatTemperature(day.getTemperatureMin()));
    String pattern = AppPreferences.getInstance().is12HourFormat() ? "hh:mm a" : "HH:mm";
    tvSunrise.setText(DateFormatter.format(day.getSunriseTime() * 1000L, timezone, pattern));
    tvSunset.setText(DateFormatter.format(day.getSunsetTime() * 1000L, timezone, pattern));
  }
}
