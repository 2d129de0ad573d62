/*
 * Handles a main menu click by playing sound 1 and starting GameModesActivity from the held
 * MainMenuActivity with no extras, unlike the listener that sets "main_game_mode".
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import net.prirenia.logoquiz.GameModesActivity;
import net.prirenia.logoquiz.MainMenuActivity;

public class GameModesMenuClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, activity.getApplicationContext());
        Intent intent = new Intent(activity, GameModesActivity.class);
        activity.startActivity(intent);
    }

    public GameModesMenuClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }
}
