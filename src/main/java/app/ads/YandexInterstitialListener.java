/*
 * Event listener for YandexInterstitial. It logs load results, notifies AdManager when the ad is
 * shown, and asks AdManager's interstitialLoader for a new ad after dismissal. Click, leave,
 * return and impression events are ignored.
 */
package app.ads;

import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import manager.AdManager;

public class YandexInterstitialListener implements InterstitialAdEventListener {
    public final YandexInterstitial owner;

    @Override
    public void onAdLoaded() {
        Log.i("LogoQuiz", "Interstitial Ad was loaded.");
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        // No reload is started on failure, so the loader stays empty until load is called from
        // somewhere else.
        Log.i("LogoQuiz", adRequestError.getDescription());
    }

    @Override
    public void onAdShown() {
        ((AdManager)(owner.listener)).onInterstitialShown();
    }

    @Override
    public void onAdDismissed() {

        ((AdManager)owner.listener).interstitialLoader.load();

        Log.d("LogoQuiz", "The ad was dismissed.");
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onLeftApplication() {
    }

    @Override
    public void onReturnedToApplication() {
    }

    @Override
    public void onImpression(ImpressionData impressionData) {
    }

    public YandexInterstitialListener(YandexInterstitial owner) {
        super();
        this.owner = owner;
    }
}
