package manager;

import android.app.Activity;

import app.quiz.AdRequestFactory;
import base.AdLoader;

/**
 * Shows interstitials from one loader unless ads are off. The loader reloads by itself after each
 * dismissal or failure.
 */
public class AdManager {
    public Activity activity;
    public AdRequestFactory purchases;
    public AdLoader interstitialLoader;

    public AdManager(Activity activity, AdRequestFactory purchases, AdLoader loader) {
        this.activity = activity;
        this.purchases = purchases;
        interstitialLoader = loader;
        // Set before load, so the load's callbacks already find this owner.
        loader.listener = this;
        if (!purchases.isAdsOff()) {
            loader.load();
        }
    }

    public void showInterstitial() {
        // Ads-off is checked again here because it can change after construction; an unloaded ad
        // is skipped, not queued.
        if (!purchases.isAdsOff() && interstitialLoader.isLoaded()) {
            interstitialLoader.show();
        }
    }

    public void onInterstitialShown() {
    }
}
