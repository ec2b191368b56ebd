package com.elralio.app.ui.main;

import android.os.Bundle;

import com.elralio.app.ui.base.AppBaseActivity;
import com.elralio.weather.R;

import unnamed.ToastUtils;

/**
 * The app's first screen: its fragments go into R.id.content_main.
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
    }

    public void showNetworkError() {
        ToastUtils.show(R.string.msg_network_error);
    }
}
