/*
 * Drives a map page inside a WebView by injecting JavaScript through loadUrl calls. showRadar sets
 * the overlay, then the level, then centres the map at zoom 10 on the given point and adds a
 * marker there. Each helper does nothing when the WebView is null.
 */
package unnamed;

import android.webkit.WebView;

public class RadarMap {

    public static void showRadar(WebView webView, String radarType, double lat, double lon) {
        Logger.error("radar_type: " + radarType);
        // Only the "rh" type uses level "550h"; all other types use "surface". radarType must not
        // be null, because equals is called on it.
        String levelType = radarType.equals("rh") ? "550h" : "surface";
        if (webView != null) {
            setOverlay(webView, radarType);
            setLevel(webView, levelType);
            // The coordinates are converted with String.valueOf, so 12.5 and -3.25 become
            // setView([12.5,-3.25]).
            setMapView(webView, String.valueOf(lat), String.valueOf(lon), "10");
        }
    }

    public static void setLevel(WebView webView, String levelType) {
        if (webView != null) {
            webView.loadUrl("javascript:W.store.set('level', '" + levelType + "')");
        }
    }

    public static void setOverlay(WebView webView, String radarType) {
        if (webView != null) {
            webView.loadUrl("javascript:W.store.set('overlay', '" + radarType + "')");
        }
    }

    public static void setMapView(WebView webView, String lat, String lon, String zoom) {
        if (webView != null) {
            webView.loadUrl("javascript:W.map.setView([" + lat + "," + lon + "]).setZoom(" + zoom + ")");
            // Adds a 64x64 icon marker at the same point. Each call adds another marker, and none
            // are removed here.
            webView.loadUrl("javascript:L.marker([" + lat + "," + lon + "],{icon: L.icon({\n" +
                    "    iconUrl: 'https://icons-for-free.com/iconfiles/png/64/location+map+place+icon-1320166595955505545.png',\n" +
                    "    iconSize: [64, 64],\n" +
                    "    iconAnchor: [13, 41],\n" +
                    "    popupAnchor: [0, -25],\n" +
                    "})}).addTo(W.map)");
        }
    }

}
