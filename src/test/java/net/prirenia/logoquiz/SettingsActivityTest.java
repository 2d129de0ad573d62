/*
 * Builds the settings screen and checks that each key the quiz reads is present and starts at its
 * resource default. It then changes two preferences and shows their effect on a new free
 * pick-the-name game and on QuizUtils.playSound.
 */
package net.prirenia.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.quiz.QuizUtils;

/**
 * The settings screen: the keys that the quiz modes read, their defaults, and a change reaching
 * the next game.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void settingsHoldTheCodesDefaultsAndAChangeReachesTheNextGame() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment screen = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // Each row pairs a preference key with the string resource that holds its default.
        Object[][] defaults = {
                {"pref_soundMode", R.string.default_sound_mode},
                {"pref_vibrateMode", R.string.default_vibrate_mode},
                {"pref_stopTimeBeforeLoadingNextQuestionClassicGameMode", R.string.default_stop_time_before_loading_next_question_classic_game_mode},
                {"pref_stopTimeBeforeLoadingNextQuestionYesNoGameMode", R.string.default_stop_time_before_loading_next_question_yesno_game_mode},
                {"pref_numberOfChoices", R.string.default_number_of_choices},
                {"pref_numberOfQuestionsFreeMode", R.string.default_number_of_questions_free_mode}};
        for (Object[] d : defaults) {
            assertNotNull(screen.findPreference((String) d[0]));
            assertEquals(settings.getString((Integer) d[1]), prefs.getString((String) d[0], null));
        }
        assertEquals(Collections.singleton("en"), prefs.getStringSet("pref_questionsLanguages", null));

        // A one-element array lets the lambda count the media players created, since a captured
        // local must be effectively final.
        int[] players = {0};
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players[0]++);
        // With the default sound mode, one sound creates one player.
        QuizUtils.playSound(1, settings);
        assertEquals(1, players[0]);
        ((ListPreference) screen.findPreference("pref_numberOfChoices")).setValue("3");
        ((ListPreference) screen.findPreference("pref_soundMode")).setValue("off");
        // ListPreference.setValue stores the value in the default preferences, so the game built
        // next reads three choices and sound off.
        QuizUtils.mode = 2;
        QuizUtils.subMode = 1;
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        QuizFragment game = (QuizFragment) quiz.getFragmentManager().findFragmentById(R.id.quizFragment);
        // Three choices need one row, so the second row is hidden.
        assertEquals(1, game.rowCount);
        assertEquals(View.GONE, game.answerRows[1].getVisibility());
        // With sound off, playing creates no player and the count stays at 1.
        QuizUtils.playSound(1, quiz);
        assertEquals(1, players[0]);
    }
}
