package com.myweather.radar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.elralio.weather.R;

import unnamed.AppPreferences;
import unnamed.RadarMap;

/**
 * The radar map of a place: a web view that loads the map page named in the settings and, once
 * the page has loaded, shows the radar overlay centred on the place.
 */
public class AmberRadarView extends FrameLayout {
    public static final String RADAR_TYPE = "radar";

    public WebView webView;
    public double latitude;
    public double longitude;

    public AmberRadarView(Context context) {
        super(context);
    }

    public AmberRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts the web view in on the first call; later calls keep it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        if (webView != null) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.radar_web_layout, this, true);
        webView = findViewById(R.id.radar_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // the place of the latest loadRadar, should the page have been loaded again since
                RadarMap.showRadar(view, RADAR_TYPE, latitude, longitude);
            }
        });
    }

    /**
     * Needs init first.
     */
    public void loadRadar(String place, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        webView.setContentDescription(place);
        webView.loadUrl(AppPreferences.getInstance().getRadarMapUrl());
    }

    public void pause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }
}
