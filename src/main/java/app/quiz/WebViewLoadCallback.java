package app.quiz;

import network.RequestCallbacks;
import network.RequestError;
import net.prirenia.logoquiz.WebViewActivity;

/**
 * Any request error falls back to loading the address already held in activity.webAddress.
 */
public class WebViewLoadCallback implements RequestCallbacks.ErrorCallback {
    public final WebViewActivity activity;

    @Override
    public void onError(RequestError error) {
        activity.webView.loadUrl(activity.webAddress);
    }

    public WebViewLoadCallback(WebViewActivity activity) {
        this.activity = activity;
    }
}
