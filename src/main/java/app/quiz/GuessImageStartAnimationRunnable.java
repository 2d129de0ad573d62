/*
 * Runnable that first loads the next question into the guess activity, then starts the same
 * carousel animation on both its text views layout and its buttons frame.
 */
package app.quiz;

import net.prirenia.logoquiz.GuessImageByLetterActivity;

public class GuessImageStartAnimationRunnable implements Runnable  {

    public final GuessImageByLetterActivity activity;

    public GuessImageStartAnimationRunnable(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadQuestion();
        activity.allTextViewsLayout.startAnimation(activity.carouselToRightAnimation2);
        activity.buttonsFrame.startAnimation(activity.carouselToRightAnimation2);
    }
}
