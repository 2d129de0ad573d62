// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package p4;

import android.app.Activity;

/** Interstitial ad. */
public class a_2 {
    private e4.k_2 callback = new e4.k_2();

    /**
     * Always succeeds at once; the SDK loads asynchronously.
     */
    public static void load(Activity activity, String adUnitId, e4.e_2 request, b_2 loadCallback) {
        loadCallback.onAdLoaded(new a_2());
    }

    public void setFullScreenContentCallback(e4.k_2 callback) { this.callback = callback; }

    /** Shown, then dismissed. */
    public void show(Activity activity) {
        e4.k_2 c = callback;
        c.c();
        c.a();
    }
}
