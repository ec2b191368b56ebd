package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Holds a web view weakly, so a layer does not keep a closed screen's view alive.
 */
public final class WebViewHolder {

    private WeakReference<WebView> reference;

    public WebViewHolder(WebView webView) {
        reference = new WeakReference<>(webView);
    }

    public WebView get() {
        return reference.get();
    }

    public void clear() {
        reference.clear();
    }
}
