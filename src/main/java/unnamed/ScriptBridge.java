/*
 * Sends values, events and states from the app to a WebView page by evaluating calls on its
 * window.mapBridge object. Each publish method builds a call string and passes it to call.
 */
package unnamed;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Passes values, events and states to the page's script through window.mapBridge.
 * Does nothing when there is no web view.
 */
public final class ScriptBridge {

    private static final ScriptBridge INSTANCE = new ScriptBridge();

    private ScriptBridge() {}

    public static ScriptBridge getInstance() {
        return INSTANCE;
    }

    public void publishValue(WebView webView, float value) {
        // The float is concatenated as Java prints it, for example 1.5f gives onValue(1.5).
        call(webView, "onValue(" + value + ")");
    }

    public void publishEvent(WebView webView, String eventName, JSONObject params) {
        // JSONObject.quote makes the name a quoted, escaped string literal; the params become an
        // object literal, or null when absent.
        call(webView, "onEvent(" + JSONObject.quote(eventName) + "," + (params == null ? "null" : params.toString()) + ")");
    }

    public void publishState(WebView webView, String state) {
        call(webView, "onState(" + JSONObject.quote(state) + ")");
    }

    public void publishAppState(WebView webView, String state) {
        call(webView, "onAppState(" + JSONObject.quote(state) + ")");
    }

    private void call(WebView webView, String call) {
        if (webView != null) {
            // The && guard makes the script do nothing when the page has no mapBridge; WebView
            // calls belong on the thread that created the view, normally the main thread.
            webView.evaluateJavascript("window.mapBridge && mapBridge." + call, null);
        }
    }
}
