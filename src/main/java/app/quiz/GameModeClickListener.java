/*
 * Handles a main menu click by playing sound 1 and then starting GameModesActivity from the held
 * MainMenuActivity with the extra "main_game_mode" set to 1; that activity supplies both the
 * sound's context and the start call.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import net.prirenia.logoquiz.GameModesActivity;
import net.prirenia.logoquiz.MainMenuActivity;

public class GameModeClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, activity.getApplicationContext());

        Intent intent = new Intent(activity, GameModesActivity.class);
        intent.putExtra("main_game_mode", 1);
        activity.startActivity(intent);
    }

    public GameModeClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }
}
