/*
 * Shows a horizontal row of daily entries above a horizontal bar chart of temperatures for one
 * address, each in its own RecyclerView inside a shared container. onViewCreated builds the
 * presenter from the fragment arguments and attaches this view. The presenter supplies weather
 * through setWeather and bar items through showTemperatures. The two lists are wired only if
 * weather with daily data is already stored when onViewCreated checks it, and both are sized once
 * from the container width after the first layout. The temperature adapter is shared state,
 * created by whichever of showTemperatures or onViewCreated runs first.
 */
package com.elralio.app.ui.weatherinfo.graphs;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.utils.base.LBaseFragment;
import com.elralio.app.ui.weatherinfo.graphs.adapter.BarChartTemperatureAdapter;
import com.elralio.app.ui.weatherinfo.graphs.adapter.WeatherDailyAdapter;
import com.elralio.weather.R;
import com.elralio.weathersdk.models.weather.DataDay;
import com.elralio.weathersdk.models.weather.WeatherEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BarChartTemperaturePresenter;
import unnamed.BarChartTemperatureView;
import unnamed.GraphItemAnimator;
import unnamed.TemperatureBarItem;

public class BarChartTemperatureFragment extends LBaseFragment implements BarChartTemperatureView {
    /**
     * Container whose laid-out width sets the item width of the daily list and the bar width of
     * the chart.
     */
    @BindView(R.id.lnl_bar_chart)
    public LinearLayout lnlBarChart;

    @BindView(R.id.rvDay)
    public RecyclerView rvDay;

    @BindView(R.id.rvGraphTemperature)
    public RecyclerView rvGraphTemperature;

    /**
     * Only valid after onViewCreated has created the presenter; until then presenter is null.
     */
    public void setAddressId(long addressId) {
        presenter.setAddressId(addressId);
    }

    public BarChartTemperaturePresenter presenter;

    /**
     * Read only in onViewCreated, so a value stored after that runs is not picked up again by this
     * class.
     */
    public WeatherEntity weather;

    public List<DataDay> days;

    public WeatherDailyAdapter dailyAdapter;

    public BarChartTemperatureAdapter temperatureAdapter;

    /**
     * Uses the same ADDRESS_ID and IS_FROM_GRAPHS_SCREEN keys as the other graph fragments. The
     * presenter receives these arguments through getArguments().
     */
    public static BarChartTemperatureFragment newInstance(long addressId, boolean isFromGraphsScreen) {
        Bundle args = new Bundle();
        args.putLong("ADDRESS_ID", addressId);
        args.putBoolean("IS_FROM_GRAPHS_SCREEN", isFromGraphsScreen);
        BarChartTemperatureFragment fragment = new BarChartTemperatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_graph_temperature;
    }

    @Override
    public void onViewCreated(Bundle savedInstance) {
        // Starts as an empty list so days is non-null even when the weather has no daily data.
        days = new ArrayList<>();
        presenter = new BarChartTemperaturePresenter(getContext(), getArguments());
        presenter.attachView(this);
        if (weather != null && weather.getDaily() != null) {
            days = weather.getDaily().getData();
            // The daily adapter gets the same list instance, the weather's timezone and the
            // presenter's white-text choice.
            dailyAdapter = new WeatherDailyAdapter(activityRef.get(), days, weather.getTimezone(), presenter.isWhiteText());
            rvDay.setLayoutManager(new LinearLayoutManager(activityRef.get(), LinearLayoutManager.HORIZONTAL, false));
            rvDay.setItemAnimator(new GraphItemAnimator());
            rvDay.setAdapter(dailyAdapter);

            // Reuses an adapter made earlier by showTemperatures, so bars that were already
            // delivered are not lost.
            if (temperatureAdapter == null) {
                temperatureAdapter = new BarChartTemperatureAdapter(activityRef.get(), presenter.isWhiteText());
            }
            rvGraphTemperature.setLayoutManager(new LinearLayoutManager(activityRef.get(), LinearLayoutManager.HORIZONTAL, false));
            rvGraphTemperature.setItemAnimator(new GraphItemAnimator());
            rvGraphTemperature.setAdapter(temperatureAdapter);

            // Sizes both adapters to the container width once it has been laid out
            lnlBarChart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The field is cleared on unbind, so a late layout pass after the view is gone
                    // does nothing.
                    if (lnlBarChart != null) {
                        int lnlWidth = lnlBarChart.getWidth();
                        dailyAdapter.setItemWidth(lnlWidth);
                        temperatureAdapter.setBarWidth(lnlWidth);
                        // Removing the listener makes the sizing happen once: for a container 1080
                        // px wide, both adapters receive 1080 on the first layout only.
                        lnlBarChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    @Override
    public void showTemperatures(List<TemperatureBarItem> temperatures) {
        if (temperatures != null) {
            // Temperatures can arrive before onViewCreated has set anything up. The adapter is created here so
            // the items are kept, and onViewCreated attaches it later.
            if (temperatureAdapter == null) {
                temperatureAdapter = new BarChartTemperatureAdapter(activityRef.get(), presenter.isWhiteText());
            }
            temperatureAdapter.replaceItems(temperatures);
        }
    }

    @Override
    public void setWeather(WeatherEntity weatherEntity) {
        this.weather = weatherEntity;
    }

    @Override
    public void onDestroyView() {
        // Unlike the line chart fragment, this one destroys its presenter together with the view
        // rather than in onDestroy.
        super.onDestroyView();
        // The presenter is null if onDestroyView runs before onViewCreated.
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
