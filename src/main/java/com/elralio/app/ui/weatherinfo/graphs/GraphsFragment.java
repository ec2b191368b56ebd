package com.elralio.app.ui.weatherinfo.graphs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.utils.base.LBaseFragment;
import com.elralio.weather.R;

import unnamed.FragmentHelper;

public class GraphsFragment extends LBaseFragment {
    @BindView(R.id.tb_weather_detail)
    public Toolbar toolbar;

    public long addressId;

    public static GraphsFragment newInstance(long addressId) {
        Bundle args = new Bundle();
        args.putLong("ADDRESS_ID", addressId);
        GraphsFragment fragment = new GraphsFragment();
        fragment.m(args);
        return fragment;
    }

    @Override
    public int R0() {
        return R.layout.fragment_graphs;
    }

    public final void setupToolbar() {
        a0.get().a(toolbar);
        toolbar.setNavigationOnClickListener(v -> a0.get().onBackPressed());
        a0.get().E().a("");
    }

    @Override
    public void n(Bundle savedInstance) {
        Bundle bundle = F();
        // If the argument is missing, addressId stays 0 and every child chart receives 0.
        if (bundle != null && bundle.containsKey("ADDRESS_ID")) {
            addressId = bundle.getLong("ADDRESS_ID");
        }
        // Sets up the toolbar before any child is added.
        setupToolbar();
        // Every child gets the same addressId, and true for IS_FROM_GRAPHS_SCREEN.
        FragmentHelper.addFragment(BarChartTemperatureFragment.newInstance(addressId, true), true, G(), R.id.frame_contain_graph_temperature);
        // Each type value is paired with its own container. Changing one without the other puts
        // that chart in the wrong frame.
        FragmentHelper.addFragment(WeatherLineChartFragment.newInstance(addressId, 1, true), true, G(), R.id.frame_contain_graph_precipitation);
        FragmentHelper.addFragment(WeatherLineChartFragment.newInstance(addressId, 2, true), true, G(), R.id.frame_contain_graph_pressure);
        FragmentHelper.addFragment(WeatherLineChartFragment.newInstance(addressId, 3, true), true, G(), R.id.frame_contain_graph_wind);
        FragmentHelper.addFragment(WeatherLineChartFragment.newInstance(addressId, 4, true), true, G(), R.id.frame_contain_graph_humidity);
        FragmentHelper.addFragment(WeatherLineChartFragment.newInstance(addressId, 5, true), true, G(), R.id.frame_contain_graph_dew_point);
        FragmentHelper.addFragment(WeatherLineChartFragment.newInstance(addressId, 6, true), true, G(), R.id.frame_contain_graph_uv);
    }
}
