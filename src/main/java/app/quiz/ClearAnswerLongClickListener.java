/*
 * Long-press handler that plays sound 1 and, only while activity.isGuessed is 0, clears the
 * entered letters and then saves the game state so the cleared answer persists.
 */
package app.quiz;

import android.view.View;

import net.prirenia.logoquiz.GuessImageByLetterActivity;

public class ClearAnswerLongClickListener implements View.OnLongClickListener {

    public final GuessImageByLetterActivity activity;

    public ClearAnswerLongClickListener(GuessImageByLetterActivity guessImageByLetterActivity){
        activity = guessImageByLetterActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        
        QuizUtils.playSound(1, activity.getApplicationContext());

        if(activity.isGuessed == 0) {
            GuessImageByLetterActivity.clearEnteredLetters(activity);

            GuessImageByLetterActivity.saveGameState(activity);
        }

        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
