/*
 * Handles full-screen callbacks for AdMobInterstitial. Methods a and b start a fresh interstitial
 * load through the owner's AdManager listener. Method c drops the held ad and tells AdManager it
 * was shown.
 */
package app.ads;

import android.util.Log;

import manager.AdManager;

public class AdMobInterstitialCallback extends e4.k_2 {

    public final AdMobInterstitial owner;

    @Override
    public void a() {

        ((AdManager)owner.listener).interstitialLoader.load();


        Log.d("LogoQuiz", "The ad was dismissed.");
    }

    @Override
    public void b(e4.a_2 adError) {

        ((AdManager)owner.listener).interstitialLoader.load();

        Log.d("LogoQuiz", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Dropping the ad makes isLoaded false, so the same ad object cannot be shown again.
        owner.interstitial = null;

        ((AdManager)(owner.listener)).onInterstitialShown();
    }

    public AdMobInterstitialCallback(AdMobInterstitial owner) {
        super();
        this.owner = owner;
    }
}
