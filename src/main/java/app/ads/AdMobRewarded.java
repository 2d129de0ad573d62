/*
 * Loads a rewarded ad and stores it when the load callback fires. show plays the ad with a reward
 * listener that forwards earned rewards to the RewardAdController listener. Any exception thrown
 * while the request is being started is swallowed.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import e4.q_2;

import base.AdLoader;
import app.quiz.RewardAdController;

public class AdMobRewarded extends AdLoader {

    public w4.c_2 rewardedAd = null;

    public AdMobRewarded(Activity activity,String adUnitId) {
        super(activity,adUnitId,2);
    }

    @Override
    public boolean isLoaded() {
        return rewardedAd!=null;
    }

    @Override
    public void load() {
        // The field is cleared before requesting, so isLoaded stays false until onAdLoaded stores
        // the new ad.
        rewardedAd = null;
        try {
            e4.e_2.a_2 requestBuilder = new e4.e_2.a_2();
            e4.e_2 request = new e4.e_2(requestBuilder);
            w4.c_2.load(activity, adUnitId, request, new w4.d_2() {
                @Override
                public void onAdFailedToLoad(e4.l_2 loadAdError) {
                    rewardedAd = null;
                    Log.d("LogoQuiz", loadAdError.b);
                }

                @Override
                public void onAdLoaded(Object rewardedAd) {
                    // The field is qualified with AdMobRewarded.this because the parameter of the
                    // same name shadows it.
                    AdMobRewarded.this.rewardedAd = (w4.c_2)rewardedAd;
                    // The attached callback clears rewardedAd when the ad is shown and requests a
                    // new ad if showing fails.
                    AdMobRewarded.this.rewardedAd.setFullScreenContentCallback(new AdMobRewardedCallback(AdMobRewarded.this));

                    Log.d("LogoQuiz", "Rewarded Ad was loaded.");
                }
            });
        } catch (Exception e) {
            // Loading failures are ignored
        }
    }

    @Override
    public void show() {
        if (isLoaded()) {
            // Nothing happens when no ad is held. The listener must be a RewardAdController, or
            // the cast in the reward callback throws ClassCastException.
            rewardedAd.show(activity, new q_2() {
                @Override
                public void onUserEarnedReward(w4.b_2 rewardItem) {
                    // Handle the reward.
                    ((RewardAdController)AdMobRewarded.this.listener).onRewardEarned();
                    Log.d("LogoQuiz", "The user earned the reward.");
                }
            });
        }
    }
}
