/*
 * Checks that the radar screen and the detail screen's radar view load the map page set in
 * preferences and then, once that page finishes, drive it with scripts that pick the radar
 * overlay, centre the map on the place and put a marker there. The Config annotation puts
 * RecordingWebView in place of Robolectric's web view shadow for every test here, so each loadUrl
 * call, page or javascript:, is kept in order. assertShowsPlace reads that list, clears it, fires
 * the page-finished callback itself and then checks the scripts by position.
 */
package com.elralio.app;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.elralio.app.ui.main.MainActivity;
import com.elralio.weather.R;
import com.myweather.radar.AmberRadarView;
import com.myweather.radar.RadarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = RadarTest.RecordingWebView.class)
public class RadarTest extends AppTestBase {
    /**
     * Written into preferences before each test and compared against the first load, so the page
     * the view opens must come from the setting.
     */
    public static final String MAP_PAGE = "http://127.0.0.1:8090/stand-in/radar.html";

    /**
     * Robolectric's web view, keeping every address and script it was given, not just the last.
     */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Public so assertShowsPlace can read and clear it; it grows for the whole life of the
         * shadow.
         */
        public final List<String> loaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Recording before delegating keeps the base shadow's getLastLoadedUrl working, which
            // assertShowsPlace also uses.
            loaded.add(url);
            super.loadUrl(url);
        }
    }

    /**
     * The map page comes from the setting; once it has loaded, the scripts show the radar overlay
     * centred on the place, with its marker.
     */
    public static void assertShowsPlace(WebView webView, String lat, String lon) {
        RecordingWebView shadow = Shadow.extract(webView);
        assertEquals(MAP_PAGE, shadow.getLastLoadedUrl());
        // Dropping the page load here makes indexes 0 to 3 below count only the scripts sent from
        // onPageFinished.
        shadow.loaded.clear();
        // Robolectric's web view loads no page, so the client's callback is called by hand to set
        // off the scripts.
        shadow.getWebViewClient().onPageFinished(webView, MAP_PAGE);
        assertEquals("javascript:W.store.set('overlay', 'radar')", shadow.loaded.get(0));
        assertEquals("javascript:W.store.set('level', 'surface')", shadow.loaded.get(1));
        assertEquals("javascript:W.map.setView([" + lat + "," + lon + "]).setZoom(10)", shadow.loaded.get(2));
        // Only the start of the marker script is pinned, up to the coordinates; what follows them
        // is left free.
        assertTrue(shadow.loaded.get(3).startsWith("javascript:L.marker([" + lat + "," + lon + "]"));
    }

    @Test
    public void theRadarButtonOpensTheMapOfThePlace() {
        AppPreferences.getInstance().setRadarMapUrl(MAP_PAGE);
        MainActivity main = MainActivityTest.launch();
        // The start is only recorded on the main screen's shadow, so the test takes that intent
        // and builds the radar screen itself.
        RadarActivity.start(main, "Paris", 48.8566, 2.3522);
        Intent started = shadowOf(main).getNextStartedActivity();
        // Building with the recorded intent hands the activity the name and coordinates given to
        // start.
        ActivityController<RadarActivity> controller = Robolectric.buildActivity(RadarActivity.class, started).setup();

        RadarActivity radar = controller.get();
        assertEquals("Paris", ((Toolbar) radar.findViewById(R.id.tb_radar)).getTitle().toString());
        WebView webView = radar.findViewById(R.id.radar_web_view);
        // Coordinates are compared as text, so the doubles must reach the scripts printed exactly
        // as 48.8566 and 2.3522.
        assertShowsPlace(webView, "48.8566", "2.3522");
        // Pausing the screen must pass on to the web view's own onPause.
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
    }

    @Test
    public void theDetailScreensRadarViewFollowsTheShownPlace() {
        AppPreferences.getInstance().setRadarMapUrl(MAP_PAGE);
        MainActivity main = MainActivityTest.launch();
        AmberRadarView radarView = new AmberRadarView(main);
        // the detail screen calls both for every place it shows
        radarView.init();
        radarView.loadRadar("Paris", 48.8566, 2.3522);
        radarView.init();
        radarView.loadRadar("Sydney", -33.8688, 151.2093);

        // One child after two init calls: a second init must not add a second web view.
        assertEquals(1, radarView.getChildCount());
        // Only Sydney is checked: after the second loadRadar the map page is loaded again and the
        // scripts carry the latest place.
        assertShowsPlace((WebView) radarView.findViewById(R.id.radar_web_view), "-33.8688", "151.2093");
    }
}
