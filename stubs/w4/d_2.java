// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package w4;

/** Rewarded ad load callback. */
public abstract class d_2 {
    public void onAdLoaded(Object rewardedAd) {}

    public void onAdFailedToLoad(e4.l_2 loadAdError) {}
}
