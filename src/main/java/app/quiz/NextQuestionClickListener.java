/*
 * Click handler that plays sound 1 and moves the pager one page on, or finishes the activity after
 * the level's last question.
 */
package app.quiz;

import android.view.View;

import net.prirenia.logoquiz.GuessImageByLetterActivity;

public class NextQuestionClickListener implements View.OnClickListener {
    public final GuessImageByLetterActivity activity;

    public NextQuestionClickListener(GuessImageByLetterActivity guessImageByLetterActivity){
        activity = guessImageByLetterActivity;
    }

    @Override
    public void onClick(View view) {
        QuizUtils.playSound(1, activity.getApplicationContext());

        // nextPosition - 1 equals the current level position itself. With levelSize 10, position 9
        // selects page 9, while position 10 gives 11 and finishes.
        int nextPosition = activity.getCurrentLevelPosition() + 1;

        if(nextPosition <= activity.levelSize){
            activity.imageViewPager.setCurrentItem(nextPosition - 1);
        } else {
            activity.finish();
        }
    }
}
