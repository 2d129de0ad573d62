/*
 * Handles full-screen callbacks for AdMobRewarded and reports to its RewardAdController. Method a
 * forwards dismissal, b requests a new ad, and c drops the shown ad and resets rewardGranted.
 */
package app.ads;

import android.util.Log;

import app.quiz.RewardAdController;

public class AdMobRewardedCallback extends e4.k_2 {

    public final AdMobRewarded owner;

    @Override
    public void a() {

        ((RewardAdController)owner.listener).onAdDismissed();

    }

    @Override
    public void b(e4.a_2 adError) { ((RewardAdController)owner.listener).adLoader.load(); Log.d("LogoQuiz", "Ad failed to show."); }

    @Override
    public void c() { owner.rewardedAd = null; ((RewardAdController)owner.listener).rewardGranted = false; Log.d("LogoQuiz", "Ad was shown."); }

    public AdMobRewardedCallback(AdMobRewarded owner) {
        super();
        this.owner = owner;
    }
}
