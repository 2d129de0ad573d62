/*
 * Click handler that plays sound type 1 through QuizUtils and then finishes the given guess
 * activity, which closes that screen.
 */
package app.quiz;

import android.view.View;

import net.prirenia.logoquiz.GuessImageByLetterActivity;

public class CloseActivityClickListener implements View.OnClickListener {

    public final GuessImageByLetterActivity activity;

    public CloseActivityClickListener(GuessImageByLetterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, activity.getApplicationContext());
        activity.finish();
    }
}
