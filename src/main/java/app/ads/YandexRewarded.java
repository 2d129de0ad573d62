/*
 * A Yandex rewarded-ad loader. load creates a new RewardedAd with a YandexRewardedListener and
 * requests an ad. show plays it only once the SDK reports it as loaded.
 */
package app.ads;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import base.AdLoader;

public class YandexRewarded extends AdLoader {

    public RewardedAd rewardedAd;

    public YandexRewarded(Activity activity,String adUnitId) {
        super(activity,adUnitId, 2);
    }

    @Override
    public boolean isLoaded() {
        return rewardedAd!=null&&rewardedAd.isLoaded();
    }

    @Override
    public void load() {
        // A new RewardedAd is created for every load, so isLoaded stays false until that ad
        // finishes loading.
        rewardedAd = null;
        rewardedAd = new RewardedAd(activity);
        rewardedAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.setRewardedAdEventListener(new YandexRewardedListener(this));
        rewardedAd.loadAd(adRequest);
    }

    @Override
    public void show() {
        if (isLoaded()) {
            rewardedAd.show();
        }
    }
}
