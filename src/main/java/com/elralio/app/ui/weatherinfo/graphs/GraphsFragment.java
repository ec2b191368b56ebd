/*
 * Hosts the full graphs screen for one address. onViewCreated reads the address id from the
 * arguments and installs the toolbar as the activity's action bar. On a fresh creation it then
 * adds seven child charts, one temperature bar chart and six line charts, each into its own
 * container through the child fragment manager. Every child receives the same address id with its
 * graphs-screen flag set to true.
 */
package com.elralio.app.ui.weatherinfo.graphs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.utils.base.LBaseFragment;
import com.elralio.weather.R;

import unnamed.FragmentNavigator;
import unnamed.WeatherLineChartPresenter;

public class GraphsFragment extends LBaseFragment {
    @BindView(R.id.tb_weather_detail)
    public Toolbar toolbar;

    /**
     * Stays 0 when the arguments lack ADDRESS_ID, and that 0 is then passed to every child chart.
     */
    public long addressId;

    public static GraphsFragment newInstance(long addressId) {
        Bundle args = new Bundle();
        args.putLong("ADDRESS_ID", addressId);
        GraphsFragment fragment = new GraphsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_graphs;
    }

    public final void setupToolbar() {
        activityRef.get().setSupportActionBar(toolbar);
        // The back arrow hands off to the activity's own back handling, and the empty title keeps
        // the bar free of text.
        toolbar.setNavigationOnClickListener(v -> activityRef.get().onBackPressed());
        activityRef.get().getSupportActionBar().setTitle("");
    }

    @Override
    public void onViewCreated(Bundle savedInstance) {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("ADDRESS_ID")) {
            addressId = bundle.getLong("ADDRESS_ID");
        }
        setupToolbar();
        // A recreated screen gets its children back from the saved state.
        if (savedInstance != null) {
            return;
        }
        FragmentNavigator.addFragment(BarChartTemperatureFragment.newInstance(addressId, true), true, getChildFragmentManager(), R.id.frame_contain_graph_temperature);
        // The line charts differ only in the chart type stored under LINE_CHART_TYPE and in their
        // container id.
        FragmentNavigator.addFragment(WeatherLineChartFragment.newInstance(addressId, WeatherLineChartPresenter.PRECIPITATION, true), true, getChildFragmentManager(), R.id.frame_contain_graph_precipitation);
        FragmentNavigator.addFragment(WeatherLineChartFragment.newInstance(addressId, WeatherLineChartPresenter.PRESSURE, true), true, getChildFragmentManager(), R.id.frame_contain_graph_pressure);
        FragmentNavigator.addFragment(WeatherLineChartFragment.newInstance(addressId, WeatherLineChartPresenter.WIND, true), true, getChildFragmentManager(), R.id.frame_contain_graph_wind);
        FragmentNavigator.addFragment(WeatherLineChartFragment.newInstance(addressId, WeatherLineChartPresenter.HUMIDITY, true), true, getChildFragmentManager(), R.id.frame_contain_graph_humidity);
        FragmentNavigator.addFragment(WeatherLineChartFragment.newInstance(addressId, WeatherLineChartPresenter.DEW_POINT, true), true, getChildFragmentManager(), R.id.frame_contain_graph_dew_point);
        FragmentNavigator.addFragment(WeatherLineChartFragment.newInstance(addressId, WeatherLineChartPresenter.UV, true), true, getChildFragmentManager(), R.id.frame_contain_graph_uv);
    }
}
