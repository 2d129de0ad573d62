/*
 * Click handler that, while the question is unguessed, takes back the last entered letter: it
 * clears that slot, shows its letter button again and saves the game state.
 */
package app.quiz;

import android.view.View;

import net.prirenia.logoquiz.GuessImageByLetterActivity;

public class RemoveLetterClickListener implements View.OnClickListener {
    public final GuessImageByLetterActivity activity;

    public RemoveLetterClickListener(GuessImageByLetterActivity guessImageByLetterActivity){
        activity = guessImageByLetterActivity;
    }

    @Override
    public void onClick(View view) {
        
        QuizUtils.playSound(1, activity.getApplicationContext());

        if(activity.isGuessed == 0) {
            // Scans from the end and stops at the first visible, clickable, non-empty slot, whose
            // tag holds the index of its button. Example: slots A, B and an empty one, with B
            // tagged 5, clear B and show letterButtons[5].
            for (int i = activity.letterViews.length - 1; i >= 0; i--) {
                if (activity.letterViews[i].getVisibility() == View.VISIBLE && activity.letterViews[i].isClickable() && !activity.letterViews[i].getText().equals("")) {

                    int letterId = Integer.valueOf(String.valueOf(activity.letterViews[i].getTag()));

                    activity.letterButtons[letterId].setVisibility(View.VISIBLE);

                    activity.letterViews[i].setText("");

                    break;
                }
            }

            GuessImageByLetterActivity.saveGameState(activity);
        }
    }
}
