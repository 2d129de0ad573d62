/*
 * Robolectric tests for the level list, the pack list and the question list, run through
 * GameModesActivity, LevelListActivity and QuestionListActivity over the brands1.db database. Each
 * test builds its activity from an intent and idles the main looper so list rows, dialogs and
 * posted work exist before views are read. setUp resets the static category and account, which
 * outlive a single test; helpers add a third Brand level or set the unlock-all-levels flag before
 * a screen is built. The asserted counts assume the Brand table starts with 20 questions, 4
 * guessed: 3 of 15 in level 1 and 1 of 5 in level 2.
 */
package net.prirenia.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.quiz.CoinPackItem;
import app.quiz.DatabaseHelper;
import app.quiz.LevelListFragment;
import app.quiz.PackListAdapter;
import app.quiz.PackListFragment;
import app.quiz.QuizUtils;

@RunWith(RobolectricTestRunner.class)
public class GameModesTest {

    @Before
    public void setUp() {
        // QuizUtils.category is static and names the table the lists read;
        // packLevelListKeepsThePackCategoryAndItsThresholds changes it, so each test sets it back.
        QuizUtils.category = "Brand";
        // Sets the static account back to null before each test; tests that need a signed-in
        // account assign one themselves.
        h5.a_2.account = null;
    }

    private static void idle() {
        // Advances the paused main looper by 100 ms, so posted work such as ListView layout runs
        // before a test reads views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T extends Activity> T start(Class<T> type, int mainGameMode) {
        // GameModesActivity.onCreate reads this extra: 1 selects the pack list, any other value
        // the level list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("main_game_mode", mainGameMode);
        // setup() takes the activity through create, start and resume, so the fragment placed by
        // commitNow is already resumed.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getChildAt counts laid-out row views, not adapter positions; idling first lets the ListView
     * lay out its children.
     */
    private static View row(Activity activity, int listId, int position) {
        idle();
        return ((ListView) activity.findViewById(listId)).getChildAt(position);
    }

    private static SQLiteDatabase database() {
        // Opens the same file the activities read, so rows written through it are seen by screens
        // started afterwards.
        return new DatabaseHelper(RuntimeEnvironment.getApplication(), "brands1.db").getDatabase();
    }

    /** Brand questions 21..31: a third level of one question, which 14 more guesses open (3 levels x 9 less 4). */
    private static void addThirdBrandLevel() {
        SQLiteDatabase db = database();
        // No b_is_guessed value is given, so the guessed total the 14-guess figure counts from
        // stays at 4.
        for (int i = 21; i <= 31; i++)
            db.execSQL("insert into Brand (b_id, b_name_en, b_number_in_quiz) values (?, ?, ?)", new Object[] {i, "Brand " + i, i});
    }

    private static void unlockAllLevels() {
        // Writes true under the unlock-all-levels product id in the app's preference file;
        // commit() writes synchronously before the next screen is built.
        android.content.Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("logoquizsharedpreferences", 0).edit()
                .putBoolean(app.getString(R.string.product_id_unlock_all_levels), true).commit();
    }

    @Test
    public void mainMenuOpensTheLevelsAndThePacks() {
        // Play and new levels each start an activity; getNextStartedActivity returns them in the
        // order they were started, so levels gets the first intent and packs the second.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.playButton).performClick();
        Intent levels = shadowOf(menu).getNextStartedActivity();
        menu.findViewById(R.id.newLevelsImageButton).performClick();
        Intent packs = shadowOf(menu).getNextStartedActivity();

        // Building GameModesActivity from the menu's own intents checks that each carries the
        // "main_game_mode" value the screen branches on.
        GameModesActivity levelsScreen = Robolectric.buildActivity(GameModesActivity.class, levels).setup().get();
        assertSame(LevelListFragment.class, levelsScreen.currentFragment.getClass());
        GameModesActivity packsScreen = Robolectric.buildActivity(GameModesActivity.class, packs).setup().get();
        assertSame(PackListFragment.class, packsScreen.currentFragment.getClass());
        assertTrue(packsScreen.currentFragment.isResumed());

        // The back button in the pack list finishes its host activity.
        packsScreen.findViewById(R.id.backToMainMenuImageButton).performClick();
        assertTrue(packsScreen.isFinishing());
    }

    @Test
    public void levelListShowsEachLevelAndOpensItsQuestions() {
        GameModesActivity activity = start(GameModesActivity.class, 0);
        // The header counts the whole category: 4 guessed of 20 questions.
        assertEquals("4/20", text(activity.findViewById(android.R.id.content), R.id.currentNumberOfGuessedQuestionsTextView));
        View level1 = row(activity, R.id.levelListListView, 0);
        View level2 = row(activity, R.id.levelListListView, 1);
        assertEquals("Level 1", text(level1, R.id.levelNameTextView));
        assertEquals("3/15", text(level1, R.id.numberOfGuessedQuestionsInLevelTextView));
        // Percentage for level 2: 1 guessed of 5 gives 1 * 100 / 5 = 20%.
        assertEquals("20%", text(level2, R.id.percentageOfGuessedQuestionsInLevelTextView));
        assertEquals("1/5", text(level2, R.id.numberOfGuessedQuestionsInLevelTextView));

        // The tap goes to the card layout inside the row, which holds the click listener.
        level2.findViewById(R.id.levelCardLinearLayout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionListActivity.class.getName(), intent.getComponent().getClassName());
        // level_number is 1-based: the row at position 1 sends 2.
        assertEquals(2, intent.getIntExtra("level_number", 0));
    }

    @Test
    public void brandLevelLocksUntilEnoughGuessesOrTheUnlockAllPurchase() {
        addThirdBrandLevel();
        GameModesActivity activity = start(GameModesActivity.class, 0);
        View level3 = row(activity, R.id.levelListListView, 2);
        // With 4 guessed, row 3 is locked: the padlock shows, the text names the 14 guesses still
        // needed, and a tap starts nothing.
        assertEquals(View.VISIBLE, level3.findViewById(R.id.padlockLevelImageView).getVisibility());
        assertEquals(activity.getString(R.string.level_locked_for_now, 14), text(level3, R.id.levelBlockedNowTextView));
        level3.findViewById(R.id.levelCardLinearLayout).performClick();
        // getNextStartedActivity returns null when the tap started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        unlockAllLevels();
        // The screen is built again after the flag is set, so its new list reads it.
        activity = start(GameModesActivity.class, 0);
        level3 = row(activity, R.id.levelListListView, 2);
        assertEquals(View.GONE, level3.findViewById(R.id.padlockLevelImageView).getVisibility());
        level3.findViewById(R.id.levelCardLinearLayout).performClick();
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("level_number", 0));
    }

    @Test
    public void packLevelListKeepsThePackCategoryAndItsThresholds() {
        // Copies Brand under a pack name, so the pack has the same 20 questions with 4 guessed.
        database().execSQL("create table PackOne as select * from Brand");
        QuizUtils.category = "PackOne";
        unlockAllLevels();

        // LevelListActivity only inherits GameModesActivity; extra 0 gives the level list, which
        // reads the table that QuizUtils.category names.
        LevelListActivity activity = start(LevelListActivity.class, 0);
        // Starting the screen must leave the category on the pack and not turn it back to Brand.
        assertEquals("PackOne", QuizUtils.category);
        View level2 = row(activity, R.id.levelListListView, 1);
        // Packs open a level per 6 guesses from level 2, whatever the unlock-all-levels purchase: 6 - 4.
        assertEquals(activity.getString(R.string.level_locked_for_now, 2), text(level2, R.id.levelBlockedNowTextView));
        // Level 1 of a pack is open: its row starts the question list for level 1.
        row(activity, R.id.levelListListView, 0).findViewById(R.id.levelCardLinearLayout).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("level_number", 0));
    }

    @Test
    public void packListLoadsOfferingsKeepsSortAndNoticeAndOffersCoins() {
        GameModesActivity activity = start(GameModesActivity.class, 1);
        PackListFragment packs = (PackListFragment) activity.currentFragment;
        // No packs reach the test store, so after loading the spinner is gone and the list is
        // shown with no rows; popular is the default sort.
        assertEquals(View.GONE, packs.loadingProgressBar.getVisibility());
        assertEquals(View.VISIBLE, packs.packListView.getVisibility());
        assertEquals(0, packs.packListView.getAdapter().getCount());
        assertTrue(((RadioButton) activity.findViewById(R.id.popularSortRadioButton)).isChecked());
        assertTrue(activity.findViewById(R.id.newSortRadioButton).isEnabled());

        // The new and up sorts and the closed internet notice are chosen here and then checked on
        // a freshly built activity.
        activity.findViewById(R.id.newSortRadioButton).performClick();
        activity.findViewById(R.id.upSortRadioButton).performClick();
        activity.findViewById(R.id.hideConstraintLayoutAboutNeedInternetConnectionImageButton).performClick();
        assertEquals(View.GONE, packs.needInternetLayout.getVisibility());

        activity = start(GameModesActivity.class, 1);
        // A new activity shows both sort choices and keeps the notice hidden, so these choices are
        // stored outside the activity.
        assertTrue(((RadioButton) activity.findViewById(R.id.newSortRadioButton)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.upSortRadioButton)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.needInternetConnectionConstraintLayout).getVisibility());

        activity.findViewById(R.id.getMoreCoinsImageButton).performClick();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog; the coins dialog is
        // the one with the watch-ads button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.watchAdsVideoButton));
    }

    @Test
    public void signInFabAsksToSignInAndTheResultReloadsOfferings() {
        GameModesActivity activity = start(GameModesActivity.class, 1);
        PackListFragment packs = (PackListFragment) activity.currentFragment;
        // The account is null from setUp, so the sign-in button is visible.
        assertEquals(View.VISIBLE, packs.signInButton.getVisibility());
        packs.signInButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button starts the sign-in activity for a result; idling lets the
        // start run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // 8558 is the request code GameModesActivity.onActivityResult checks before reloading the
        // packs.
        assertEquals(8558, signIn.requestCode);

        // Before the result arrives, an account is set and the stored balance changed to 250;
        // seeing "250" afterwards shows that handling the result reread the balance.
        h5.a_2.account = new GoogleSignInAccount();
        packs.rewardManager.prefs.edit().putInt("logoquizusercurrentcoinsbalance", 250).commit();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        assertEquals("250", text(activity.findViewById(android.R.id.content), R.id.currentNumberOfCoinsTextView));
        assertEquals(View.VISIBLE, packs.packListView.getVisibility());

        activity = start(GameModesActivity.class, 1);
        // With an account present, a new pack list does not show the sign-in button;
        // isOrWillBeShown also counts a button still animating in.
        assertFalse(((PackListFragment) activity.currentFragment).signInButton.isOrWillBeShown());
    }

    /**
     * No pack is listed (emptyStringArray is empty and the store has no "packs" offering), so the row
     * is the one showPacks would build for a first pack with a store price.
     */
    @Test
    public void openForCoinsNeedsSignInThenEnoughCoins() {
        GameModesActivity activity = start(GameModesActivity.class, 1);
        PackListFragment packs = (PackListFragment) activity.currentFragment;
        ArrayList<CoinPackItem> items = new ArrayList<>();
        // 500 is the coin price this row offers, which the button text below must show.
        items.add(new CoinPackItem(0, "Cars", 0, 15, packs.rewardManager, new Package(new StoreProduct("pack_cars",
                new Price("$0.99"))), "pack_cars", "event_cars", 500, new String[] {""}, Color.WHITE));
        // A new adapter with this one item makes it row 0 of the list.
        packs.packListView.setAdapter(new PackListAdapter(items, activity));
        View openForCoins = row(activity, R.id.packListListView, 0).findViewById(R.id.openPackForCoinsButton);
        assertEquals(activity.getString(R.string.open_for_coins, "500"), ((TextView) openForCoins).getText().toString());

        openForCoins.performClick();
        // Without an account the tap shows an AlertDialog and opens nothing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        h5.a_2.account = new GoogleSignInAccount();
        // Signed in but holding fewer than 500 coins, the tap shows a snackbar; it is added as the
        // last child of the content view.
        openForCoins.performClick();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View snackbar = content.getChildAt(content.getChildCount() - 1);
        assertEquals(activity.getString(R.string.not_enough_coins),
                text(snackbar, com.google.android.material.R.id.snackbar_text));
        snackbar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar's action opens the coins dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.watchAdsVideoButton));

        // Exactly 500 coins is enough: the tap opens the confirmation, whose button repeats the
        // price.
        packs.rewardManager.coins = 500;
        openForCoins.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.open_for_coins, "500"), text(confirm.getWindow().getDecorView(), R.id.hintConfirmationButton));
    }

    private static QuestionListActivity questions(int level) {
        // The question list reads its level from this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class).putExtra("level_number", level);
        QuestionListActivity activity = Robolectric.buildActivity(QuestionListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void questionListShowsTheLevelsQuestionsAndOpensOne() {
        QuestionListActivity activity = questions(1);
        assertEquals("Level 1", activity.levelNumberView.getText().toString());
        assertEquals(5, activity.questionListView.getAdapter().getCount());
        View first = row(activity, R.id.questionListListView, 0);
        View second = row(activity, R.id.questionListListView, 1);
        // The first row's third question is guessed, so its check shows; the second row's first is
        // not, so its check is hidden and its image carries a color filter.
        assertEquals(View.VISIBLE, first.findViewById(R.id.checkImage3InListRowDetailsImageView).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.checkImage1InListRowDetailsImageView).getVisibility());
        assertNotNull(((ImageView) second.findViewById(R.id.question1InListRowDetailsImageView)).getColorFilter());

        // Rows hold three questions each: row 1, slot 2 is question 1 * 3 + 2 = 5, passed as a
        // String.
        second.findViewById(R.id.question2InListRowDetailsImageView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuessImageByLetterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("question_number"));
    }

    @Test
    public void levelButtonsMoveOnlyToOpenLevelsAndReloadRereadsTheLevel() {
        addThirdBrandLevel();
        QuestionListActivity activity = questions(1);
        // Level 1 is the first, so previous stays on it.
        activity.previousLevelButton.performClick();
        assertEquals("Level 1", activity.levelNumberView.getText().toString());
        // Level 2 is open, level 3 still locked, so a second next stays on level 2.
        activity.nextLevelButton.performClick();
        assertEquals("Level 2", activity.levelNumberView.getText().toString());
        assertEquals(5, activity.questionListView.getAdapter().getCount());
        activity.nextLevelButton.performClick();
        assertEquals("Level 2", activity.levelNumberView.getText().toString());

        // Question 17 is written guessed straight into the table; level 2 holds 16 to 20, so 17 is
        // slot 2 of the first row, and reload must query again to show its check.
        activity.database.execSQL("update Brand set b_is_guessed = 1 where b_number_in_quiz = ?", new Object[] {17});
        activity.reloadButton.performClick();
        View first = row(activity, R.id.questionListListView, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.checkImage2InListRowDetailsImageView).getVisibility());

        // With the flag set, next reaches level 3; as the last level, a further next stays there.
        unlockAllLevels();
        activity.nextLevelButton.performClick();
        assertEquals("Level 3", activity.levelNumberView.getText().toString());
        activity.nextLevelButton.performClick();
        assertEquals("Level 3", activity.levelNumberView.getText().toString());
    }
}
