/*
 * Reads a Volley string response holding a JSON language-links lookup and decides which page
 * WebViewActivity loads. It takes the first entry under query.pages and scans its langlinks for
 * one whose lang equals activity.language; on a match it rewrites activity.webAddress to that
 * language's Wikipedia article. With no match, no pages or any JSON error, the activity's existing
 * webAddress is loaded.
 */
package app.quiz;

import net.prirenia.logoquiz.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class LangLinksCallback implements Response.Listener<String> {
    public final WebViewActivity activity;

    @Override
    public void onResponse(String response) {

        String desiredArticle;
        try {
            JSONObject json = new JSONObject(response);
            JSONObject query = json.getJSONObject("query");
            JSONObject pages = query.getJSONObject("pages");
            boolean found = false;
            // берём первую попавшуюся страницу
            if (pages.keys().hasNext()) {
                String key = pages.keys().next();
                JSONObject page = pages.getJSONObject(key);
                JSONArray langlinks = page.getJSONArray("langlinks");
                for (int i = 0; i < langlinks.length(); i++) {
                    if (langlinks.getJSONObject(i).getString("lang")
                            .equals(activity.language)) {
                        // The "*" field holds the article title in that language; webAddress is
                        // replaced only here, so every fallback path loads the address the
                        // activity already had.
                        desiredArticle = langlinks.getJSONObject(i).getString("*");
                        activity.webAddress = "https://" + activity.language
                                + ".wikipedia.org/wiki/" + desiredArticle;
                        activity.webView.loadUrl(activity.webAddress);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    activity.webView.loadUrl(activity.webAddress);
                }
            } else
                activity.webView.loadUrl(activity.webAddress);
        } catch (JSONException e) {
            activity.webView.loadUrl(activity.webAddress);
        }
    }

    public LangLinksCallback(WebViewActivity activity) {
        this.activity = activity;
    }
}
