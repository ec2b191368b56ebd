package com.elralio.app.ui.main;

import android.os.Bundle;

import com.elralio.app.ui.base.AppBaseActivity;
import com.elralio.app.ui.weatherinfo.home.HomeFragment;
import com.elralio.weather.R;

import unnamed.FragmentNavigator;
import unnamed.ToastUtils;

/**
 * The app's first screen: the home list of saved places, and the screens it opens, go into
 * R.id.content_main.
 */
public class MainActivity extends AppBaseActivity {
    /**
     * Hides the rate-us row of the settings screen.
     */
    public static boolean hideRateUs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            FragmentNavigator.addFragment(HomeFragment.newInstance(getIntent()), false, getSupportFragmentManager(), R.id.content_main);
        }
    }

    public void showNetworkError() {
        ToastUtils.show(R.string.msg_network_error);
    }
}
