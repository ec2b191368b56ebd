/*
 * Abstract base for a layer that sends values, events, state changes and foreground changes to a
 * WebView through ScriptBridge. The WebView is held in a WebViewHolder and is null until
 * attachWebView is called. Two methods publish a state only when a level is above threshold and
 * record the result in mode. sendIfChanged publishes once until mode leaves THREE, while
 * sendLevelEvent publishes on every qualifying call.
 */
package unnamed;

import android.webkit.WebView;

import org.json.JSONObject;

public abstract class WebMapLayer {

    /**
     * Holds a Mode value; initDefaults sets it to ONE.
     */
    public int mode;
    public WebViewHolder webViewHolder;
    public com.startapp.android.publish.adsCommon.a.n adDisplay;
    public OverlayListener listener;
    /**
     * Set by initDefaults from TimeUtil.currentTime(); the levels passed to the state methods are
     * compared against it.
     */
    public double threshold;

    public WebMapLayer() {
        initDefaults();
        // Starts with a holder wrapping null, so isAttached stays false until attachWebView is
        // called.
        webViewHolder = new WebViewHolder(null);
    }

    // Hook for subclasses; does nothing by default.
    public void onReady() {}

    public final void sendValue(float value) {
        ScriptBridge.getInstance().publishValue(getWebView(), value);
    }

    public final void attachWebView(WebView webView) {
        // Replaces the holder instead of updating the existing one.
        webViewHolder = new WebViewHolder(webView);
    }

    public final void setAdDisplay(com.startapp.android.publish.adsCommon.a.n adDisplay) {
        this.adDisplay = adDisplay;
    }

    public final void sendEvent(String eventName) {
    	ScriptBridge.getInstance().publishEvent(getWebView(), eventName, null);
    }

    public final void sendLevelEvent(String eventName, double level) {
        // Unlike sendIfChanged, this publishes on every call with a level above threshold.
        if (level > threshold) {
            mode = Mode.TWO;
            ScriptBridge.getInstance().publishState(getWebView(), eventName);
        }
    }

    public final void sendEventData(String eventName, JSONObject params) {
    	ScriptBridge.getInstance().publishEvent(getWebView(), eventName, params);
    }

    public final void setListener(OverlayListener listener) {
        this.listener = listener;
    }

    public final void sendIfChanged(String eventName, double level) {
        // Publishes only once until mode becomes something other than THREE, through
        // sendLevelEvent or initDefaults.
        if (level > threshold && mode != Mode.THREE) {
            mode = Mode.THREE;
            ScriptBridge.getInstance().publishState(getWebView(), eventName);

        }
    }

    public final void onForegroundChanged(boolean foreground) {
		// Skipped when no WebView is held; true is sent as "foregrounded" and false as
		// "backgrounded".
		if (isAttached()) {
			String eventName = foreground ? "foregrounded" : "backgrounded";
			ScriptBridge.getInstance().publishAppState(getWebView(), eventName);
		}
    }

    public final boolean isAttached() {
        return webViewHolder.get() != null;
    }

    public void clear() {
        webViewHolder.clear();
    }

    public final WebView getWebView() {
        return webViewHolder.get();
    }

    public final OverlayListener getListener() {
        return listener;
    }

    public final com.startapp.android.publish.adsCommon.a.n getAdDisplay() {
        return adDisplay;
    }

    /**
     * Called by the constructor. A later call resets mode to ONE, which lets sendIfChanged publish
     * again, and moves threshold to the current TimeUtil value.
     */
    public final void initDefaults() {
        threshold = TimeUtil.currentTime();
        mode = Mode.ONE;
    }

    // Values stored in mode
    public static final class Mode {
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;

        protected Mode() {}
    }

}
