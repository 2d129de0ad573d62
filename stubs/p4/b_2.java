// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package p4;

/** Interstitial load callback. */
public abstract class b_2 {
    public void onAdLoaded(Object interstitialAd) {}

    public void onAdFailedToLoad(e4.l_2 loadAdError) {}
}
