/*
 * Robolectric tests for the letter-guessing screen: the logo pager, letter buttons and cells,
 * right and wrong answers, hints and their coin costs, saved state, the tutorial, and ads. Each
 * test opens the activity with a "question_number" String extra, idles the main looper 500 ms so
 * animations and posted work finish, then reads the activity's fields directly. Set-up goes
 * through the shared preference file and the Brand table, and a MediaPlayer create listener
 * records each sound so a test can check the last raw resource played. The asserted coin totals
 * assume a starting balance of 100.
 */
package net.prirenia.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.ads.AdMobInterstitial;
import app.ads.YandexInterstitial;
import app.quiz.QuestionImageFragment;
import app.quiz.QuizUtils;

@RunWith(RobolectricTestRunner.class)
public class GuessImageByLetterActivityTest {

    /** The players of the sounds played, in order; each knows its raw resource id. */
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    @Before
    public void setUp() {
        QuizUtils.category = "Brand";
        // Robolectric's MediaPlayer shadow needs media info for a source; an empty MediaInfo lets
        // each sound load without audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Each player created is recorded; the list is an instance field, so each test starts with
        // it empty.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static void setPref(String key, Object value) {
        android.content.SharedPreferences.Editor e =
                context().getSharedPreferences("logoquizsharedpreferences", Context.MODE_PRIVATE).edit();
        // Integers go in with putInt; any other value is cast to Boolean.
        if (value instanceof Integer) e.putInt(key, (Integer) value);
        else e.putBoolean(key, (Boolean) value);
        // commit() writes synchronously before the next screen is opened.
        e.commit();
    }

    /**
     * Returns the controller so a test can pause, stop, destroy or resume the same activity.
     */
    private static ActivityController<GuessImageByLetterActivity> open(int number) {
        ActivityController<GuessImageByLetterActivity> c = Robolectric.buildActivity(
                GuessImageByLetterActivity.class,
                new Intent().putExtra("question_number", String.valueOf(number))).setup();
        idle();
        return c;
    }

    private static GuessImageByLetterActivity start(int number) {
        return open(number).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Presses, for each letter, the first visible button that carries it. */
    private static void type(GuessImageByLetterActivity a, String word) {
        // For each letter, the first visible button carrying it is pressed; a letter with no
        // visible button is skipped, so "DOVE" is four clicks only while all four letters remain.
        for (char ch : word.toCharArray()) {
            for (Button b : a.letterButtons) {
                if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals(String.valueOf(ch))) {
                    b.performClick();
                    break;
                }
            }
        }
    }

    private static String board(GuessImageByLetterActivity a) {
        StringBuilder s = new StringBuilder();
        for (TextView t : a.letterViews) {
            // An empty visible cell reads "_" and hidden cells are left out, so a seven-letter
            // answer with nothing typed gives "_______".
            if (t.getVisibility() == View.VISIBLE) s.append(t.getText().length() == 0 ? "_" : t.getText());
        }
        return s.toString();
    }

    private static String visibleButtons(GuessImageByLetterActivity a) {
        StringBuilder s = new StringBuilder();
        // Buttons already used or removed by a hint are hidden and left out.
        for (Button b : a.letterButtons) if (b.getVisibility() == View.VISIBLE) s.append(b.getText());
        return s.toString();
    }

    private static String column(GuessImageByLetterActivity a, String column, int number) {
        // Reads one column of the question's row as text; try-with-resources closes the cursor.
        try (Cursor c = a.database.rawQuery("select " + column + " from Brand where b_number_in_quiz = ?",
                new String[]{String.valueOf(number)})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static QuestionImageFragment page(GuessImageByLetterActivity a, String id) {
        // The cast assumes every fragment in the manager is a pager page; null when the question's
        // page is not attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (((QuestionImageFragment) f).questionId.equals(id)) return (QuestionImageFragment) f;
        }
        return null;
    }

    private int lastSound() {
        // The raw resource of the newest player, that is the last sound played.
        return sounds.get(sounds.size() - 1).getSourceResId();
    }

    private static void takeHint(GuessImageByLetterActivity a, View hintButton) {
        // Opens the hint's confirmation and confirms; with too few coins no dialog opens, as the
        // snackbar test shows.
        hintButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hintConfirmationButton).performClick();
    }

    @Test
    public void pagerShowsLogosAndPagingLoadsThatQuestion() {
        GuessImageByLetterActivity a = start(4);
        assertEquals("Question 4 of 15", a.questionNumberTextView.getText().toString());
        // Question 4 sits at pager index 4 - 1 = 3.
        assertEquals(3, a.imageViewPager.getCurrentItem());
        assertNotNull(page(a, "4").questionImage.getDrawable());

        // Paging to index 4 starts the first left carousel on the letters layout while question 4
        // still shows; after idling the second has started and question 5 is loaded with seven
        // empty cells.
        a.imageViewPager.setCurrentItem(4);
        assertSame(a.carouselToLeftAnimation1, a.allTextViewsLayout.getAnimation());
        assertEquals("Question 4 of 15", a.questionNumberTextView.getText().toString());
        idle();
        assertTrue(a.carouselToLeftAnimation2.hasStarted());
        assertEquals("Question 5 of 15", a.questionNumberTextView.getText().toString());
        assertEquals("_______", board(a));
        assertNotNull(page(a, "5").questionImage.getDrawable());

        // Going back uses the right carousel on the buttons frame; question 1 comes up with its
        // answer filled in.
        a.imageViewPager.setCurrentItem(0);
        assertSame(a.carouselToRightAnimation1, a.buttonsFrame.getAnimation());
        idle();
        assertTrue(a.carouselToRightAnimation2.hasStarted());
        assertEquals("Question 1 of 15", a.questionNumberTextView.getText().toString());
        assertEquals("ZENTRIX", board(a));
    }

    @Test
    public void lettersFillCellsAndReturnToTheirButtons() {
        // Typing DOVE fills four cells and hides four buttons.
        GuessImageByLetterActivity a = start(5);
        String buttons = visibleButtons(a);
        type(a, "DOVE");
        assertEquals("DOVE___", board(a));
        assertEquals(buttons.length() - 4, visibleButtons(a).length());

        // Tapping a filled cell clears only that cell; delete clears the last filled one (E); a
        // long press clears them all and every button comes back.
        a.letterViews[1].performClick();
        assertEquals("D_VE___", board(a));
        a.deleteEnteredLettersButton.performClick();
        assertEquals("D_V____", board(a));
        a.deleteEnteredLettersButton.performLongClick();
        assertEquals("_______", board(a));
        assertEquals(buttons, visibleButtons(a));
    }

    @Test
    public void correctAnswerMarksGuessedPaysAndShowsNextButton() {
        GuessImageByLetterActivity a = start(4);
        // The right answer marks the row guessed, plays the right sound, pays 100 + 10 = 110 coins
        // and writes the finished board into b_current_game_state.
        type(a, "MARLIX");
        assertEquals(1, a.isGuessed);
        assertEquals("1", column(a, "b_is_guessed", 4));
        assertEquals(R.raw.right, lastSound());
        assertEquals(110, a.coinsManager.coins);
        assertEquals("110", ((TextView) a.findViewById(R.id.currentNumberOfCoinsTextView)).getText().toString());
        assertTrue(a.findViewById(R.id.nextQuestionButton).isShown());
        assertTrue(column(a, "b_current_game_state", 4).startsWith("M#1#"));
    }

    @Test
    public void wrongFullAnswerShakesAndPlaysWrongSound() {
        GuessImageByLetterActivity a = start(4);
        // A wrong full answer shakes the pager, plays the wrong sound and leaves the 100 coins
        // alone.
        type(a, "MARLIW");
        assertEquals(0, a.isGuessed);
        assertEquals(R.raw.wrong, lastSound());
        assertSame(a.shakeAnimation, a.imageViewPager.getAnimation());
        assertEquals(100, a.coinsManager.coins);
    }

    @Test
    public void enteredLettersAndHintStatePersistWhenComingBack() {
        ActivityController<GuessImageByLetterActivity> first = open(5);
        type(first.get(), "DOV");
        takeHint(first.get(), first.get().removeWrongButtonsHintButton);
        type(first.get(), "DOV");
        String buttons = visibleButtons(first.get());
        // The first screen is destroyed; the second, opened on the same question, gets back the
        // board, the remaining buttons and the used hint, whose button is no longer clickable.
        first.pause().stop().destroy();

        GuessImageByLetterActivity again = start(5);
        assertEquals("DOV____", board(again));
        assertEquals(buttons, visibleButtons(again));
        assertFalse(again.removeWrongButtonsHintButton.isClickable());
    }

    @Test
    public void hintsTakeTheirCoins() {
        GuessImageByLetterActivity a = start(6);
        // Costs traced: first letter 100 - 10 = 90.
        takeHint(a, a.openFirstLetterHintButton);
        assertEquals("K____", board(a));
        assertEquals(90, a.coinsManager.coins);

        takeHint(a, a.removeWrongButtonsHintButton);
        // Sorted so button order does not matter; ANRU are the letters of KRANU left after K is
        // opened. Remove-wrong costs 90 - 70 = 20.
        assertEquals("ANRU", visibleButtons(a).chars().sorted()
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString());
        assertEquals(70, a.coinsManager.coins);

        // Full answer costs 70 - 10 = 60 and adds no reward for the guess.
        takeHint(a, a.openFullAnswerHintButton);
        assertEquals("KRANU", board(a));
        assertEquals(1, a.isGuessed);
        assertEquals("1", column(a, "b_is_guessed", 6));
        assertEquals(10, a.coinsManager.coins);
    }

    @Test
    public void fullAnswerHintOnAFullBoardMarksTheQuestionGuessed() {
        // start(1) only supplies the database; question 7 gets a 27-character answer, spaces
        // included, and the board shows 27 cells.
        start(1).database.execSQL("update Brand set b_name_en = ? where b_number_in_quiz = 7",
                new Object[]{"ABCDEFGH IJKLMNOP QRSTUVWXY"});
        GuessImageByLetterActivity a = start(7);
        assertEquals(27, board(a).length());

        takeHint(a, a.openFullAnswerHintButton);
        assertEquals(1, a.isGuessed);
        // On the full board the hint still costs 60: 100 - 60 = 40, and the question ends guessed
        // with the next button shown.
        assertEquals(40, a.coinsManager.coins);
        assertTrue(a.findViewById(R.id.nextQuestionButton).isShown());
    }

    @Test
    public void tooFewCoinsShowsSnackbarThatOpensCoinsDialog() {
        // A balance of 5 is below the first-letter cost of 10: no dialog, the wrong sound plays,
        // and after idling a snackbar appears.
        setPref("logoquizusercurrentcoinsbalance", 5);
        GuessImageByLetterActivity a = start(4);
        a.openFirstLetterHintButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(R.raw.wrong, lastSound());
        idle();

        View action = a.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(a.getString(R.string.get), ((TextView) action).getText().toString());
        // Its "get" action opens the coins dialog and takes no coins.
        action.performClick();
        Dialog coins = ShadowDialog.getLatestDialog();
        assertTrue(coins.isShowing());
        assertNotNull(coins.findViewById(R.id.watchAdsVideoButton));
        assertEquals(5, a.coinsManager.coins);
    }

    @Test
    public void rewardedVideoPaysFiftyAndHidesItsPrompt() {
        GuessImageByLetterActivity a = start(4);
        type(a, "MARLIX");
        // The prompt shows after a right answer; watching pays 110 + 50 = 160 and hides it.
        assertEquals(View.VISIBLE, a.watchVideoAdsTextView.getVisibility());

        a.watchVideoAdsTextView.performClick();
        assertEquals(160, a.coinsManager.coins);
        assertEquals(View.GONE, a.watchVideoAdsTextView.getVisibility());
    }

    @Test
    public void nextQuestionMovesPagerAndFinishesAfterTheLastOfTheLevel() {
        GuessImageByLetterActivity a = start(4);
        type(a, "MARLIX");
        // Next moves the pager to index 4, so the screen shows question 5.
        a.findViewById(R.id.nextQuestionButton).performClick();
        idle();
        assertEquals(4, a.imageViewPager.getCurrentItem());
        assertEquals(5, a.questionNumber);
        assertEquals("Question 5 of 15", a.questionNumberTextView.getText().toString());

        // Question 20 is the last of level 2 (16 to 20), shown as "5 of 5"; next there finishes
        // the activity.
        GuessImageByLetterActivity last = start(20);
        assertEquals("Question 5 of 5", last.questionNumberTextView.getText().toString());
        last.findViewById(R.id.nextQuestionButton).performClick();
        assertTrue(last.isFinishing());
    }

    @Test
    public void levelUnlockedNoticeShowsAtEveryNinthGuessFromTheThirdLevel() {
        // 40 questions now form more levels; the right answer raises the guessed count from 17 to
        // 18, a multiple of nine, and the notice dialog appears.
        GuessImageByLetterActivity a = start(4);
        // 20 more questions make three levels; 13 of them guessed bring the total to 17.
        a.database.execSQL("insert into Brand (b_id, b_name_en, b_is_guessed, b_number_in_quiz) "
                + "select b_id + 20, b_name_en, b_id <= 13, b_number_in_quiz + 20 from Brand");
        type(a, "MARLIX");

        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.new_level_has_been_unlocked),
                ((TextView) notice.findViewById(R.id.informationDialogTextTextView)).getText().toString());
    }

    @Test
    public void wikiButtonOpensTheBrandsPage() {
        // Marks the tutorial as seen, so the first started activity read below is the wiki page
        // and not the tutorial.
        setPref("logoquizuserwasshowintrotutorial", true);
        GuessImageByLetterActivity a = start(2);
        assertEquals(View.VISIBLE, a.wikiInfoButton.getVisibility());
        a.wikiInfoButton.performClick();
        Intent wiki = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), wiki.getComponent().getClassName());
        assertEquals("https://en.wikipedia.org/wiki/Logo", wiki.getStringExtra("web_address"));
        // right_answer carries question 2's name.
        assertEquals("Velora", wiki.getStringExtra("right_answer"));
    }

    @Test
    public void tapOnLogoOpensZoomWithTheGuessedState() {
        setPref("logoquizuserwasshowintrotutorial", true);
        GuessImageByLetterActivity a = start(4);
        // A tap on the logo opens the zoom screen with the id as a String and guessed false.
        page(a, "4").questionImage.performClick();
        Intent zoom = shadowOf(a).getNextStartedActivity();
        assertEquals(ScaledImageViewer.class.getName(), zoom.getComponent().getClassName());
        assertEquals("4", zoom.getStringExtra("b_id"));
        assertFalse(zoom.getBooleanExtra("b_is_guessed", true));

        Object covered = page(a, "4").questionImage.getDrawable();
        // After the right answer the page gets a new drawable and the zoom screen gets guessed
        // true.
        type(a, "MARLIX");
        assertNotSame(covered, page(a, "4").questionImage.getDrawable());
        page(a, "4").questionImage.performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("b_is_guessed", false));
    }

    @Test
    public void introTutorialOpensOnTheFirstGameOnlyAndClosesBackToIt() {
        GuessImageByLetterActivity a = start(4);
        // The first game opens the tutorial; a later start(5) opens nothing, so the seen flag is
        // stored when it first shows.
        Intent intro = shadowOf(a).getNextStartedActivity();
        assertEquals(IntroTutorial.class.getName(), intro.getComponent().getClassName());
        IntroTutorial tutorial = Robolectric.buildActivity(IntroTutorial.class, intro).setup().get();
        tutorial.findViewById(R.id.closeIntroTutorialButton).performClick();
        assertTrue(tutorial.isFinishing());

        assertNull(shadowOf(start(5)).getNextStartedActivity());
    }

    @Test
    public void bannerAndInterstitialShowWhileAdsAreOn() {
        GuessImageByLetterActivity a = start(4);
        LinearLayout bottom = a.findViewById(R.id.adsBannerBottomLinearLayout);
        assertTrue(bottom.getChildAt(0) instanceof e4.h_2);
        AdMobInterstitial interstitial = (AdMobInterstitial) a.interstitialAdsManager.interstitialLoader;
        Object loaded = interstitial.interstitial;
        // An interstitial is loaded before any answer; the answer below shows and dismisses it.
        assertNotNull(loaded);
        type(a, "MARLIX");
        // Shown, then dismissed: the shown ad is dropped and a new one loaded.
        assertNotSame(loaded, interstitial.interstitial);
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void russianLocaleUsesYandexAds() {
        GuessImageByLetterActivity a = start(4);
        LinearLayout bottom = a.findViewById(R.id.adsBannerBottomLinearLayout);
        assertTrue(bottom.getChildAt(0) instanceof com.yandex.mobile.ads.banner.BannerAdView);
        assertTrue(a.interstitialAdsManager.interstitialLoader instanceof YandexInterstitial);
    }

    @Test
    public void adsOffHidesBannerShrinksItsLayoutAndSkipsInterstitials() {
        ActivityController<GuessImageByLetterActivity> c = open(4);
        LinearLayout bottom = c.get().findViewById(R.id.adsBannerBottomLinearLayout);
        // Ads go off while the screen is open; pause and resume remove the banner and shrink its
        // layout to 70%, truncated to int: for example 100 becomes 70.
        int height = bottom.getLayoutParams().height;
        setPref(context().getString(R.string.product_id_off_ads), true);
        c.pause().resume();
        assertEquals(0, bottom.getChildCount());
        assertEquals((int) (height * 0.7), bottom.getLayoutParams().height);
        AdMobInterstitial interstitial = (AdMobInterstitial) c.get().interstitialAdsManager.interstitialLoader;
        Object loaded = interstitial.interstitial;
        type(c.get(), "MARLIX");
        // The same interstitial object remains, so none was shown or reloaded.
        assertSame(loaded, interstitial.interstitial);

        // A screen opened with ads already off starts with no banner and the shrunken height.
        bottom = start(5).findViewById(R.id.adsBannerBottomLinearLayout);
        assertEquals(0, bottom.getChildCount());
        assertEquals((int) (height * 0.7), bottom.getLayoutParams().height);
    }
}
