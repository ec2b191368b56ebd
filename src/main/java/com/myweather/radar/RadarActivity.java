/*
 * Shows the radar for a place named in the starting intent. start packs the name and coordinates
 * as extras, and initViews reads them back to title the toolbar and load the radar view. The pause
 * and resume callbacks forward to that view, so its web view stops and restarts with the screen.
 */
package com.myweather.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.elralio.app.ui.base.AppBaseActivity;
import com.elralio.weather.R;

/**
 * The radar map of a place on its own screen, titled with the place's name.
 */
public class RadarActivity extends AppBaseActivity {
    public static final String EXTRA_NAME = "RADAR_PLACE_NAME";
    public static final String EXTRA_LATITUDE = "RADAR_LATITUDE";
    public static final String EXTRA_LONGITUDE = "RADAR_LONGITUDE";

    public AmberRadarView radarView;

    public static void start(Context context, String name, double latitude, double longitude) {
        Intent intent = new Intent(context, RadarActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_LATITUDE, latitude);
        intent.putExtra(EXTRA_LONGITUDE, longitude);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra(EXTRA_NAME);
        Toolbar toolbar = findViewById(R.id.tb_radar);
        setSupportActionBar(toolbar);
        // The action bar is not null here, because the toolbar was just set as the action bar.
        getSupportActionBar().setTitle(name);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        radarView = findViewById(R.id.radarView);
        // init must come first, because loadRadar uses the web view that init creates.
        radarView.init();
        // A missing coordinate extra reads as 0, so a screen started without one centres on 0, 0.
        radarView.loadRadar(name, getIntent().getDoubleExtra(EXTRA_LATITUDE, 0),
                getIntent().getDoubleExtra(EXTRA_LONGITUDE, 0));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // radarView is set in initViews, which runs before these lifecycle callbacks.
        radarView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        radarView.resume();
    }
}
