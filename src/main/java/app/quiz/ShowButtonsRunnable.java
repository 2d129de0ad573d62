/*
 * The delayed step of a forward page change: it loads the question, then plays the second
 * left-carousel animation on the text views layout and the buttons frame.
 */
package app.quiz;

import net.prirenia.logoquiz.GuessImageByLetterActivity;

public class ShowButtonsRunnable implements Runnable {
    public final GuessImageByLetterActivity activity;

    public ShowButtonsRunnable(GuessImageByLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadQuestion();
        activity.allTextViewsLayout.startAnimation(activity.carouselToLeftAnimation2);
        activity.buttonsFrame.startAnimation(activity.carouselToLeftAnimation2);
    }
}
