/*
 * Play button handler that sets the shared QuizUtils.category to "Brand" before opening the game
 * mode chooser. After this, isNotBrandCategory returns false and getNextOffset applies the Brand
 * rule until something else changes category.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import net.prirenia.logoquiz.ChooseGameModeActivity;
import net.prirenia.logoquiz.MainMenuActivity;

public class MainMenuPlayClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    public MainMenuPlayClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        QuizUtils.playSound(1, activity.getApplicationContext());
        QuizUtils.category = "Brand";
        Intent intent = new Intent(activity, ChooseGameModeActivity.class);
        activity.startActivity(intent);
    }
}
