package com.elralio.app.ui.widget_guide;

import android.os.Bundle;

import com.elralio.app.ui.base.AppBaseActivity;
import com.elralio.weather.R;

/**
 * Tells how to put the app's widgets on the home screen.
 */
public class AppWidgetsGuideActivity extends AppBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_widgets_guide;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }
}
