/*
 * Drives the timed and free variants of the pick-the-name, yes/no and logo-parts games through
 * Robolectric, tapping parts and answer buttons and checking texts, scores and the results dialog.
 * The static QuizUtils fields mode and subMode choose which game an activity builds, so each test
 * sets them before building the activity. reset() puts the other shared statics back before every
 * test. Time moves only by idling the main looper: idle(2000) lets a free game show its next
 * question, and idle(61000) lets a timed game run out. answerButton finds buttons by comparing
 * their hint with the fragment's current answer id, and resultsDialog flushes the looper before it
 * reads the newest dialog.
 */
package net.prirenia.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.quiz.QuizUtils;

/**
 * The other game modes: the mode chooser, the logo-parts screen, the pick-the-name and yes/no
 * screen, and the results dialog that ends them.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherGameModesTest {

    /**
     * Category, the account field on h5.a_2 and the written list on l5.d_2 are static and outlive
     * a single test. Each test therefore starts from category Brand, no account and an empty list.
     * Mode and subMode are left for each test to set.
     */
    @Before
    public void reset() {
        QuizUtils.category = "Brand";
        h5.a_2.account = null;
        l5.d_2.written.clear();
    }

    /**
     * Moves the main looper's clock forward by millis and runs everything due by then, which fires
     * delayed posts such as a waiting next-question load.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * commit() stores the value at once, so an activity built right after this call already sees
     * it.
     */
    static void prefs(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    /** The visible button whose hint is (or is not) the answer id. */
    static Button answerButton(LinearLayout[] rows, String answerId, boolean right) {
        // Scans the rows in order and returns the first match. right=true wants a hint equal to
        // answerId, and right=false wants any visible button whose hint differs. Hidden rows,
        // hidden buttons and buttons with no hint are skipped, and every child must be a Button.
        // The method returns null when nothing matches, so a caller's performClick then throws.
        for (LinearLayout row : rows)
            for (int i = 0; i < row.getChildCount(); i++) {
                Button b = (Button) row.getChildAt(i);
                if (row.getVisibility() == View.VISIBLE && b.getVisibility() == View.VISIBLE
                        && b.getHint() != null && b.getHint().toString().equals(answerId) == right)
                    return b;
            }
        return null;
    }

    /**
     * Idling first makes sure a dialog posted after the last tap is already showing when the
     * newest dialog is read.
     */
    static AlertDialog resultsDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Both game screens hold their fragment in the framework fragment manager, found by its layout
     * id.
     */
    static QuizFragmentSeveralPictures parts(MainActivitySeveralPictures activity) {
        return (QuizFragmentSeveralPictures) activity.getFragmentManager().findFragmentById(R.id.quizFragmentSeveralPictures);
    }

    static QuizFragment quiz(QuizActivity activity) {
        return (QuizFragment) activity.getFragmentManager().findFragmentById(R.id.quizFragment);
    }

    @Test
    public void menuOpensTheModesAndEachButtonStartsItsGame() {
        // The menu's other-modes button only starts the chooser, so the chooser is built from the
        // intent it sent.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.otherGameModesButton).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChooseGameModeActivity.class.getName(), chooser.getComponent().getClassName());

        ChooseGameModeActivity choose = Robolectric.buildActivity(ChooseGameModeActivity.class, chooser).setup().get();
        // Each pair is the {mode, subMode} expected after clicking MODE_BUTTONS[i]: modes 1 and 2
        // for each of subModes 1, 2 and 3.
        int[][] expected = {{1, 1}, {2, 1}, {1, 2}, {2, 2}, {1, 3}, {2, 3}};
        for (int i = 0; i < expected.length; i++) {
            choose.findViewById(ChooseGameModeActivity.MODE_BUTTONS[i]).performClick();
            assertEquals(expected[i][0], QuizUtils.mode);
            assertEquals(expected[i][1], QuizUtils.subMode);
            Class<?> screen = expected[i][1] == 3 ? MainActivitySeveralPictures.class : QuizActivity.class;
            assertEquals(screen.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logoPartsFreeGameRevealsPartsCountsAnswersAndEndsInResults() {
        // Mode 2 with subMode 3 is the free logo-parts game, and the two-question setting ends it
        // after two rounds.
        QuizUtils.mode = 2;
        QuizUtils.subMode = 3;
        prefs("pref_numberOfQuestionsFreeMode", "2");
        MainActivitySeveralPictures activity = Robolectric.buildActivity(MainActivitySeveralPictures.class).setup().get();
        QuizFragmentSeveralPictures game = parts(activity);
        assertEquals("Question 1 of 2", game.questionNumberView.getText().toString());
        // The free game keeps the action bar, unlike the timed game checked below.
        assertTrue(activity.getSupportActionBar().isShowing());

        // Opening a part replaces its placeholder drawable and disables the part, so it can't be
        // opened twice.
        Object placeholder = game.partImageView1.getDrawable();
        game.partImageView1.performClick();
        assertNotSame(placeholder, game.partImageView1.getDrawable());
        assertFalse(game.partImageView1.isEnabled());

        // In the free game a wrong tap disables only that button and the question stays, so the
        // right one can still be tapped.
        Button wrong = answerButton(game.rowLayouts, game.currentAnswer, false);
        wrong.performClick();
        assertFalse(wrong.isEnabled());
        assertEquals(activity.getString(R.string.incorrect_answer), game.answerTextView.getText().toString());

        answerButton(game.rowLayouts, game.currentAnswer, true).performClick();
        assertEquals(activity.getString(R.string.correct_answer), game.answerTextView.getText().toString());
        // The next question shows after a delay, and 2000 ms covers it.
        idle(2000);
        assertEquals("Question 2 of 2", game.questionNumberView.getText().toString());
        answerButton(game.rowLayouts, game.currentAnswer, true).performClick();

        // Two questions took three taps (one wrong, two right), so the dialog is given 3 and 2 ×
        // 100 / 3 ≈ 66.7 percent.
        AlertDialog results = resultsDialog();
        assertEquals(activity.getString(R.string.results, 3, 200.0 / 3), shadowOf(results).getMessage().toString());
        // The positive button starts a new game, so the correct count drops to 0 and the counter
        // returns to question 1.
        results.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(0, game.correctCount);
        assertEquals("Question 1 of 2", game.questionNumberView.getText().toString());
    }

    @Test
    public void logoPartsTimedGameScoresByOpenedPartsAndSubmitsTheScore() {
        // Mode 1 is the timed game. An account is set on h5.a_2 here, and the signed-out classic
        // test below leaves it null and finds the written list empty.
        QuizUtils.mode = 1;
        QuizUtils.subMode = 3;
        h5.a_2.account = new GoogleSignInAccount();
        MainActivitySeveralPictures activity = Robolectric.buildActivity(MainActivitySeveralPictures.class).setup().get();
        QuizFragmentSeveralPictures game = parts(activity);
        // The timed game hides the action bar, offers no options menu and runs full screen.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertFalse(activity.onCreateOptionsMenu(new RoboMenu(activity)));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // With two parts opened, the right answer earns +60. After 500 ms the next question is
        // showing, and a wrong answer costs 100, leaving 60 − 100 = −40.
        game.partImageView1.performClick();
        game.partImageView2.performClick();
        answerButton(game.rowLayouts, game.currentAnswer, true).performClick();
        assertEquals("+60", game.pointsView.getText().toString());
        idle(500);
        answerButton(game.rowLayouts, game.currentAnswer, false).performClick();
        assertEquals("-100", game.pointsView.getText().toString());
        assertEquals(activity.getString(R.string.current_score, -40), game.currentScoreView.getText().toString());

        // After 30 s the timer bar has dropped below 60. Another 31 s (61 s in all) ends the game
        // and shows the results.
        idle(30000);
        assertTrue(game.timerProgressBar.getProgress() < 60);
        idle(31000);
        AlertDialog results = resultsDialog();
        assertEquals(activity.getString(R.string.results_competitive, -40), shadowOf(results).getMessage().toString());
        // With the account set, the final score reaches the written list, checked through its
        // first entry.
        h6.j_2 entry = (h6.j_2) l5.d_2.written.get(0);
        assertEquals(activity.getString(R.string.leaderboard_arcade), entry.leaderboardId);
        assertEquals(-40, entry.score);

        // The neutral button closes the game screen instead of starting a new game.
        results.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickTheNameFreeGameCountsEveryTapAndEndsInResults() {
        // Mode 2 with subMode 1 is the free pick-the-name game.
        QuizUtils.mode = 2;
        QuizUtils.subMode = 1;
        prefs("pref_numberOfQuestionsFreeMode", "2");
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        QuizFragment game = quiz(activity);
        assertEquals("Question 1 of 2", game.questionsNumberView.getText().toString());
        // With the default number of choices, the third answer row stays hidden.
        assertEquals(View.GONE, game.answerRows[2].getVisibility());

        Button wrong = answerButton(game.answerRows, game.currentAnswerId, false);
        wrong.performClick();
        assertFalse(wrong.isEnabled());
        answerButton(game.answerRows, game.currentAnswerId, true).performClick();
        idle(2000);
        assertEquals("Question 2 of 2", game.questionsNumberView.getText().toString());
        answerButton(game.answerRows, game.currentAnswerId, true).performClick();

        // As in the logo-parts game, three taps over two questions give 3 and 200/3 percent.
        AlertDialog results = resultsDialog();
        assertEquals(activity.getString(R.string.results, 3, 200.0 / 3), shadowOf(results).getMessage().toString());
        results.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("Question 1 of 2", game.questionsNumberView.getText().toString());
    }

    @Test
    public void yesNoTimedGameScoresAndSubmitsToItsLeaderboard() {
        // SubMode 2 is the yes/no game, whose first button carries the yes string.
        QuizUtils.mode = 1;
        QuizUtils.subMode = 2;
        h5.a_2.account = new GoogleSignInAccount();
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        QuizFragment game = quiz(activity);
        Button yes = (Button) game.answerRows[0].getChildAt(0);
        assertEquals(activity.getString(R.string.yes), yes.getText().toString());

        // The right answer earns +100, and the wrong one after it leaves a score of 20, so that
        // wrong answer cost 80.
        answerButton(game.answerRows, game.currentAnswerId, true).performClick();
        assertEquals("+100", game.receivedPointsView.getText().toString());
        idle(500);
        answerButton(game.answerRows, game.currentAnswerId, false).performClick();
        assertEquals(activity.getString(R.string.current_score, 20), game.currentScoreView.getText().toString());

        // Running past 61 s ends the game, and the score goes to the true-or-false leaderboard id,
        // not the arcade one.
        idle(61000);
        AlertDialog results = resultsDialog();
        assertEquals(activity.getString(R.string.results_competitive, 20), shadowOf(results).getMessage().toString());
        h6.j_2 entry = (h6.j_2) l5.d_2.written.get(0);
        assertEquals(activity.getString(R.string.leaderboard_true_or_false), entry.leaderboardId);
        assertEquals(20, entry.score);
    }

    @Test
    public void freeModeMenuOpensSettingsRestartsSharesAndARestartFollowsASettingChange() {
        // In the free game the options menu holds three items, and reset, share and settings are
        // each clicked below.
        QuizUtils.mode = 2;
        QuizUtils.subMode = 3;
        ActivityController<MainActivitySeveralPictures> controller = Robolectric.buildActivity(MainActivitySeveralPictures.class).setup();
        MainActivitySeveralPictures activity = controller.get();
        QuizFragmentSeveralPictures game = parts(activity);
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(3, menu.size());

        // The tap leaves a next-question load waiting. Reset must drop it, so 2000 ms later the
        // new game's first question is still current.
        answerButton(game.rowLayouts, game.currentAnswer, true).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_reset_quiz);
        assertEquals(0, game.correctCount);
        String firstOfNewGame = game.currentAnswer;
        idle(2000);
        assertEquals(firstOfNewGame, game.currentAnswer);

        // Sharing wraps a text intent in a chooser, and the share string sits in the inner intent.
        shadowOf(activity).clickMenuItem(R.id.action_share_applink);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(activity.getString(R.string.share_text),
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The activity is paused and stopped, as when the settings screen covers it. Writing the
        // preference while stopped restarts the quiz: the count from the tap just made goes back
        // to 0, three choices use only the first row, and a restarting toast shows.
        controller.pause().stop();
        answerButton(game.rowLayouts, game.currentAnswer, true).performClick();
        prefs("pref_numberOfChoices", "3");
        assertEquals(0, game.correctCount);
        assertEquals(View.GONE, game.rowLayouts[1].getVisibility());
        assertEquals(activity.getString(R.string.restarting_quiz), ShadowToast.getTextOfLatestToast());

        // The home item finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNextQuestionStillWaitingIsDroppedWhenTimeIsUpOrTheScreenCloses() {
        // Timed logo parts: a right answer at 60.8 s leaves the next question waiting, but time
        // runs out first. One second later the first part is still disabled, so no new question
        // was loaded.
        QuizUtils.mode = 1;
        QuizUtils.subMode = 3;
        QuizFragmentSeveralPictures timedParts = parts(Robolectric.buildActivity(MainActivitySeveralPictures.class).setup().get());
        idle(60800);
        answerButton(timedParts.rowLayouts, timedParts.currentAnswer, true).performClick();
        idle(1000);
        assertFalse(timedParts.partImageView1.isEnabled());

        // The same check for the timed pick-the-name game: the right answer to the question
        // already answered stays disabled.
        QuizUtils.subMode = 1;
        QuizFragment timedQuiz = quiz(Robolectric.buildActivity(QuizActivity.class).setup().get());
        idle(60800);
        answerButton(timedQuiz.answerRows, timedQuiz.currentAnswerId, true).performClick();
        idle(1000);
        assertFalse(answerButton(timedQuiz.answerRows, timedQuiz.currentAnswerId, true).isEnabled());

        // Free logo parts: destroying the screen while the next question waits leaves
        // currentAnswer unchanged after the delay has passed.
        QuizUtils.mode = 2;
        QuizUtils.subMode = 3;
        ActivityController<MainActivitySeveralPictures> controller = Robolectric.buildActivity(MainActivitySeveralPictures.class).setup();
        QuizFragmentSeveralPictures leftParts = parts(controller.get());
        String answer = leftParts.currentAnswer;
        answerButton(leftParts.rowLayouts, answer, true).performClick();
        controller.pause().stop().destroy();
        idle(2000);
        assertEquals(answer, leftParts.currentAnswer);
    }

    @Test
    public void classicTimedGameSignedOutShowsItsScoreAndWritesNoLeaderboard() {
        // No account is set here, since reset() cleared it.
        QuizUtils.mode = 1;
        QuizUtils.subMode = 1;
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        QuizFragment game = quiz(activity);
        // The right answer earns 100 points (the final 40 = 100 − 60 shows it). The wrong answer
        // to the next question costs 60 and, in the timed game, disables the right answer too, so
        // each question takes one tap.
        answerButton(game.answerRows, game.currentAnswerId, true).performClick();
        idle(500);
        Button wrong = answerButton(game.answerRows, game.currentAnswerId, false);
        wrong.performClick();
        assertEquals("-60", game.receivedPointsView.getText().toString());
        assertFalse(answerButton(game.answerRows, game.currentAnswerId, true).isEnabled());

        idle(61000);
        // Without an account the score still shows, but nothing is written.
        assertEquals(activity.getString(R.string.results_competitive, 40), shadowOf(resultsDialog()).getMessage().toString());
        assertTrue(l5.d_2.written.isEmpty());
    }
}
