package app.quiz;

import android.view.View;

import net.prirenia.logoquiz.GuessImageByLetterActivity;

/**
 * Hint button: plays sound 1 and hands the rest to coinsManager.openGameScreen (the coins dialog).
 */
public class UseHintClickListener implements View.OnClickListener {
    public final GuessImageByLetterActivity activity;

    public UseHintClickListener(GuessImageByLetterActivity guessImageByLetterActivity){
        activity = guessImageByLetterActivity;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, activity.getApplicationContext());
        activity.coinsManager.openGameScreen(activity.analytics);
    }
}
