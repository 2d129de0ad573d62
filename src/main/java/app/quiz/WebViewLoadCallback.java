/*
 * Volley error listener that, on a failed request, loads the WebViewActivity's current webAddress
 * into its webView unchanged.
 */
package app.quiz;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.prirenia.logoquiz.WebViewActivity;

public class WebViewLoadCallback implements Response.ErrorListener {
    public final WebViewActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.webView.loadUrl(activity.webAddress);
    }

    public WebViewLoadCallback(WebViewActivity activity) {
        this.activity = activity;
    }
}
