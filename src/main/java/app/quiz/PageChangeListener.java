package app.quiz;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import net.prirenia.logoquiz.GuessImageByLetterActivity;
import net.prirenia.logoquiz.R;

/**
 * Keeps questionNumber in step with the pager and animates in the direction of the swipe.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final GuessImageByLetterActivity activity;

    public PageChangeListener(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        // Difference between the selected page and the current question
        int currentPosition = activity.getCurrentLevelPosition();
        // delta is 0 when position equals currentPosition - 1. A jump over several pages moves questionNumber by
        // the whole delta; for example, currentPosition = 5 and position 7 adds 3.
        int delta = position + 1 - currentPosition;
        activity.questionNumber = activity.questionNumber + delta;
        if (delta > 0) {
            // Moved forward: animate to the left
            activity.allTextViewsLayout.startAnimation(activity.carouselToLeftAnimation1);
            activity.buttonsFrame.startAnimation(activity.carouselToLeftAnimation1);
            // Load the question once the animation has had time to run
            new Handler().postDelayed(new ShowButtonsRunnable(activity),
                    activity.getResources().getInteger(R.integer.animation_duration_of_textviews_and_buttons_in_main_game_mode));
            // Same position: load the question right away
        } else if (delta == 0) {
            activity.loadQuestion();
            // Moved back...
        } else {
            // ...animate to the right
            activity.allTextViewsLayout.startAnimation(activity.carouselToRightAnimation1);
            activity.buttonsFrame.startAnimation(activity.carouselToRightAnimation1);
            // Load the question once the animation has had time to run
            new Handler().postDelayed(new GuessImageStartAnimationRunnable(activity),
                    activity.getResources().getInteger(R.integer.animation_duration_of_textviews_and_buttons_in_main_game_mode));
        }
    }
}
