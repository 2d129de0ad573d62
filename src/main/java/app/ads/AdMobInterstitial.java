/*
 * Loads an interstitial and keeps it in the interstitial field once the load callback delivers it.
 * show plays the ad only while one is held. The callbacks attached to the ad reload it and clear
 * it again.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import base.AdLoader;

public class AdMobInterstitial extends AdLoader {

    public p4.a_2 interstitial = null;

    public AdMobInterstitial(Activity activity,String adUnitId) {
        super(activity,adUnitId,1);
    }

    @Override
    public boolean isLoaded() {
        return interstitial!=null;
    }

    @Override
    public void load() {
        // Clearing the field first makes isLoaded false until the new load succeeds, so show does
        // nothing in the meantime.
        interstitial = null;
        e4.e_2.a_2 requestBuilder = new e4.e_2.a_2();
        e4.e_2 request = new e4.e_2(requestBuilder);
        p4.a_2.load(activity, adUnitId, request, new p4.b_2() {
            @Override
            public void onAdFailedToLoad(e4.l_2 loadAdError) {
                interstitial = null;
                Log.i("LogoQuiz", loadAdError.b);
            }

            @Override
            public void onAdLoaded(Object interstitialAd) {
                interstitial=(p4.a_2)interstitialAd;

                // The attached callback requests a new ad in a and b. In c it clears interstitial
                // and notifies AdManager.
                interstitial.setFullScreenContentCallback(new AdMobInterstitialCallback(AdMobInterstitial.this));

                Log.i("LogoQuiz", "onAdLoaded");
            }
        });
    }

    @Override
    public void show() {

        // When no ad is held, the call is silently skipped.
        if(isLoaded()) {
            interstitial.show(activity);
        }
    }
}
