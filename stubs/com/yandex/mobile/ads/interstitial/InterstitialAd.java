// Stand-in for Yandex Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

public class InterstitialAd {
    private InterstitialAdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) { this.listener = listener; }

    /**
     * Loads at once, never fails; Yandex loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() { return loaded; }

    /** Shown, then dismissed. */
    public void show() {
        loaded = false;
        listener.onAdShown();
        listener.onAdDismissed();
    }

    public void destroy() { loaded = false; }
}
