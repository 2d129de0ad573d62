/*
 * Click handler that plays sound 1 and asks coinsManager.billingHandler to show a rewarded ad
 * labelled watch_video_ads_after_correct_answer.
 */
package app.quiz;

import android.view.View;

import net.prirenia.logoquiz.GuessImageByLetterActivity;

public class ShowHintAdClickListener implements View.OnClickListener {
    /**
     * Host activity, which supplies the coins manager and the prompt view to hide.
     */
    public final GuessImageByLetterActivity activity;

    public ShowHintAdClickListener(GuessImageByLetterActivity guessImageByLetterActivity){
        activity = guessImageByLetterActivity;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, activity.getApplicationContext());

        // The ad pays 50 coins. The prompt is hidden only when showAd returns true.
        int reward = 50;

        if(activity.coinsManager.billingHandler.showAd(reward, 0, 1, "watch_video_ads_after_correct_answer")) {
            activity.watchVideoAdsTextView.setVisibility(View.GONE);
        }
    }
}
