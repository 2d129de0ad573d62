package net.prirenia.logoquiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts QuizFragment for the classic (pick the name) and yes / no modes, timed or free, as
 * QuizUtils.mode and subMode say.
 */
public class QuizActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // false: defaults are written only for keys not yet set, so the user's choices survive.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The framework fragment manager, not the support one; the fragment comes from the layout.
        QuizFragment quizFragment = (QuizFragment) getFragmentManager().findFragmentById(R.id.quizFragment);
        // Both preferences are applied before the game starts.
        quizFragment.configureRows(prefs);
        quizFragment.readQuestionCountPreference(prefs);
        quizFragment.startNewGame();
    }
}
