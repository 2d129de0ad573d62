/*
 * Event listener for YandexRewarded that passes show, dismiss and reward events to the owner's
 * RewardAdController listener. Load failures and click, leave, return and impression events are
 * ignored.
 */
package app.ads;

import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import app.quiz.RewardAdController;

public class YandexRewardedListener implements RewardedAdEventListener {
    public final YandexRewarded owner;

    @Override
    public void onAdLoaded() {
        Log.d("LogoQuiz","RewardedAd was loaded.");
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {

    }

    @Override
    public void onAdShown() {
        // Clearing rewardedAd when the ad is shown makes isLoaded false, so the same ad cannot be
        // shown twice. rewardGranted is reset for this viewing.
        owner.rewardedAd = null;
        ((RewardAdController)owner.listener).rewardGranted = false;
        Log.d("LogoQuiz", "Ad was shown.");
    }

    @Override
    public void onAdDismissed() {
        ((RewardAdController)owner.listener).onAdDismissed();
    }

    @Override
    public void onRewarded(Reward reward) {
        ((RewardAdController)owner.listener).onRewardEarned();
        Log.d("LogoQuiz", "The user earned the reward.");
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

    public YandexRewardedListener(YandexRewarded owner) {
        super();
        this.owner = owner;
    }
}
