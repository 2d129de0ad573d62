package app.quiz;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsParam;

import net.prirenia.logoquiz.R;

import base.AdLoader;

/**
 * Remembers the reward parameters from showAd so the later reward and dismiss callbacks use them.
 */
public class RewardAdController {
	
	public Activity activity;
	public AdRequestFactory coinsManager;
	public AdLoader adLoader;
	public int bonusCoins = 50;
    public int bonusMultiplier = 0, bonusFlag = 0;
    public FirebaseAnalytics analytics;
    public boolean rewardGranted = false;
    public String rewardType = "";

    public RewardAdController(Activity activity, AdRequestFactory coinsManager, AdLoader adLoader, FirebaseAnalytics analytics) {
        this.activity = activity;
        this.coinsManager = coinsManager;
        this.adLoader = adLoader;
        this.analytics = analytics;

        // Registers itself before loading so callbacks reach this instance.
        adLoader.listener = this;

        // start loading an ad
            try {
                // A failed first load is ignored, and showAd retries loading.
                adLoader.load();
            } catch (Exception e) {
            }
    }

    /**
     * Shows the ad before the reward
     * @param coins amount of coins to reward
     * @param multiplier together with flag selects the message shown after the ad
     * @param flag passed to the dialog shown after the ad
     * @param type the event name logged to analytics
     * @return false if no ad is loaded, true otherwise
     */
    public boolean showAd(int coins, int multiplier, int flag, String type) {

        // These fields are overwritten even when no ad is loaded.
        this.bonusCoins = coins;
        this.bonusMultiplier = multiplier;
        this.bonusFlag = flag;
        this.rewardType = type;

        if (adLoader.isLoaded()) {
            adLoader.show();
        } else {
            // With no ad ready, the user is told, a new load starts, and the method returns false.
            Toast.makeText(activity.getApplicationContext(), R.string.problem_with_loading_video_ad, Toast.LENGTH_LONG).show();
            //try to load an ad again
            adLoader.load();
            return false;
        }
        return true;
    }

    public void onRewardEarned() {
        coinsManager.addCoins(bonusCoins);
        // This flag makes onAdDismissed show the reward dialog.
        rewardGranted = true;

        QuizUtils.logEvent(analytics, rewardType,
                new AnalyticsParam("from_activity", activity.getClass().toString()),
                new AnalyticsParam("coins_balance", coinsManager.coins)
        );

    }//end onRewardEarned

    public void onAdDismissed() {
        if (rewardGranted) {

            //the dialog text depends on the multiplier and flag
            String title, message;
            // The doubled and tripled messages show fixed amounts, 100 and 90, whatever bonusCoins
            // is. Only the default message uses bonusCoins.
            if (bonusMultiplier == 2 && bonusFlag == 0) {
                title = activity.getString(R.string.super_);
                message = activity.getString(R.string.you_have_doubled_todays_bonus_to_x_coins, 50 * 2);
            } else if (bonusMultiplier == 3 && bonusFlag == 0) {
                title = activity.getString(R.string.super_);
                message = activity.getString(R.string.you_have_tripled_bonus_to_x_coins, 30 * 3);
            } else {
                //default behaviour
                title = activity.getString(R.string.thanks);
                message = activity.getString(R.string.you_got_additional_coins, bonusCoins);
            }

            coinsManager.dialogHelper.showInformationDialog(activity, title, message,
                    activity.getResources().getDrawable(R.drawable.ic_coins),
                    bonusFlag, this, false, 4);
        }//end if success

        //load the next ad
        this.adLoader.load();
        Log.d("LogoQuiz", "Ad was dismissed.");
    }
}
