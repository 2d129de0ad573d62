/*
 * Opens SettingsActivity from the main menu after playing sound 1.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import net.prirenia.logoquiz.MainMenuActivity;
import net.prirenia.logoquiz.SettingsActivity;

public class SettingsClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    public SettingsClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, this.activity.getApplicationContext());
        Intent intent = new Intent(this.activity, SettingsActivity.class);
        this.activity.startActivity(intent);
    }
}
