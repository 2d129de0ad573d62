// Stand-in for Yandex Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

public class RewardedAd {
    private RewardedAdEventListener listener;
    private boolean loaded;

    public RewardedAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setRewardedAdEventListener(RewardedAdEventListener listener) { this.listener = listener; }

    /**
     * Loads at once, never fails; Yandex loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() { return loaded; }

    /** Shown, reward, then dismissed. */
    public void show() {
        loaded = false;
        RewardedAdEventListener l = listener;
        l.onAdShown();
        l.onRewarded(new Reward());
        l.onAdDismissed();
    }
}
