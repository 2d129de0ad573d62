// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package w4;

import android.app.Activity;
import android.content.Context;

/** Rewarded ad. */
public class c_2 {
    private e4.k_2 callback = new e4.k_2();

    /**
     * Always succeeds at once; the SDK loads asynchronously.
     */
    public static void load(Context context, String adUnitId, e4.e_2 request, d_2 loadCallback) {
        loadCallback.onAdLoaded(new c_2());
    }

    public void setFullScreenContentCallback(e4.k_2 callback) { this.callback = callback; }

    /** Shown, reward earned, then dismissed. */
    public void show(Activity activity, e4.q_2 rewardListener) {
        e4.k_2 c = callback;
        c.c();
        rewardListener.onUserEarnedReward(new b_2());
        c.a();
    }
}
