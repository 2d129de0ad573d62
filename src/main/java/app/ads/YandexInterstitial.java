/*
 * A Yandex interstitial loader. Each load discards the previous ad object and requests a new one
 * with a YandexInterstitialListener attached. show plays the ad only once the SDK reports it as
 * loaded.
 */
package app.ads;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import base.AdLoader;

public class YandexInterstitial extends AdLoader {

    public InterstitialAd interstitialAd = null;

    public YandexInterstitial(Activity activity,String adUnitId) {
        super(activity,adUnitId,1);
    }

    @Override
    public boolean isLoaded() {
        // Unlike the AdMob loaders, a non-null object is not enough here: the SDK must also report
        // the ad as loaded.
        return interstitialAd!=null&&interstitialAd.isLoaded();
    }

    @Override
    public void load() {
        // The previous ad is destroyed before it is replaced, so its resources are released.
        if(interstitialAd != null)
            interstitialAd.destroy();
        interstitialAd = null;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.setInterstitialAdEventListener(new YandexInterstitialListener(this));
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void show() {

        if(isLoaded()) {
            interstitialAd.show();
        }
    }
}
