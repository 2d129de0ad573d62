/*
 * Runs one quiz screen where the player guesses a picture by spelling its answer: the answer is
 * laid out on 27 cells (three rows of nine) and filled by tapping 28 letter buttons (four rows of
 * seven), while a pager shows the level's pictures. onCreate wires the views, database and ad
 * helpers, then loadQuestion reads the question row from the table named by QuizUtils.category,
 * builds cells and buttons and restores saved progress. Taps and hints change cells and buttons,
 * call checkAnswer when the board may be full, and call saveGameState, which writes the board back
 * into the same row. A filled cell's tag holds the index of the button that supplied its letter,
 * which is how an emptied cell gives the letter back.
 */
package net.prirenia.logoquiz;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdMobBanner;
import app.ads.AdMobInterstitial;
import app.ads.AdMobRewarded;
import app.ads.AdsInitializer;
import app.ads.BaseAdWrapper;
import app.ads.YandexBanner;
import app.ads.YandexInterstitial;
import app.ads.YandexRewarded;

import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import base.AdLoader;

import analytics.AnalyticsParam;

import manager.AdManager;

import app.quiz.AdRequestFactory;
import app.quiz.AdLayoutHelper;
import app.quiz.CloseActivityClickListener;
import app.quiz.DatabaseHelper;
import app.quiz.RemoveLetterClickListener;
import app.quiz.ClearAnswerLongClickListener;
import app.quiz.QuizUtils;
import app.quiz.UseHintClickListener;
import app.quiz.NextQuestionClickListener;
import app.quiz.PageChangeListener;
import app.quiz.QuestionImageFragment;
import app.quiz.QuizPagerAdapter;
import app.quiz.QuizConstants;
import app.quiz.ShowHintAdClickListener;
import app.quiz.OpenWikiClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Board state lives in the views themselves: a cell's text, clickability, tag and text colour
 * together make up its state, and a button's visibility says whether its letter is still free.
 */
public class GuessImageByLetterActivity extends AppCompatActivity implements QuizConstants {

    public TextView questionNumberTextView;
    public LinearLayout coinsBalanceLayout;
    public ImageButton getMoreCoinsButton;
    public LinearLayout allTextViewsLayout;
    public LinearLayout[] textViewRows;
    /**
     * Answer cells in row-major order, index row * 9 + column; cells past the end of the laid-out
     * answer are GONE, and loops over them stop at the first cell that is not VISIBLE.
     */
    public TextView[] letterViews;
    public FrameLayout buttonsFrame;
    public LinearLayout allButtonsLayout;
    public LinearLayout[] buttonRows;
    /**
     * Letter buttons in row-major order, index row * 7 + column, each tagged with its own index as
     * a string. VISIBLE means the letter is free, INVISIBLE means it sits in a cell or was removed
     * by a hint, GONE means the button is unused for this answer.
     */
    public Button[] letterButtons;
    public ViewPager imageViewPager;
    public CustomImageButton removeWrongButtonsHintButton;
    public CustomImageButton wikiInfoButton;
    public ImageButton openFullAnswerHintButton;
    public ImageButton openFirstLetterHintButton;
    public ImageButton deleteEnteredLettersButton;
    public FlexboxLayout correctAnswerLayout;
    public TextView correctCaptionTextView;
    public ImageView coinsIconImageView;
    public TextView watchVideoAdsTextView;
    public SQLiteDatabase database;
    public DatabaseHelper databaseHelper;
    /**
     * Number of the question across the whole table (column b_number_in_quiz), parsed from the
     * intent; positions inside a level are derived from it in blocks of 15.
     */
    public int questionNumber;
    /**
     * 1 once the question is solved, 0 otherwise, loaded from b_is_guessed; each tap and hint
     * handler in this class checks it for 0 before changing the board.
     */
    public int isGuessed;
    /**
     * Trimmed, upper-cased answer, with Latin look-alikes mapped to Cyrillic for Cyrillic answers;
     * spaces and punctuation stay in it and are matched against the pre-filled cells.
     */
    public String answer;
    public AdRequestFactory coinsManager;
    public SharedPreferences preferences;
    public AdLayoutHelper adsBannerManager;
    public AdManager interstitialAdsManager;
    public int levelSize;
    /**
     * Guessed flags of the level's questions in order, index = position in level minus 1; sized to
     * levelSize in onCreate and set by checkAnswer when a question is solved.
     */
    public int[] guessedFlags;
    public static final int DEFAULT_OFFSET = 0;
    public FirebaseAnalytics analytics;
    public LinearLayout mainLayout;
    /**
     * Set when the player leaves for the store from the rate offer; onResume pays 200 coins once
     * and clears it.
     */
    public boolean rewardPending = false;
    public Animation shakeAnimation;
    public Animation carouselToLeftAnimation1;
    public Animation carouselToLeftAnimation2;
    public Animation carouselToRightAnimation1;
    public Animation carouselToRightAnimation2;

    /**
     * Taps on answer cells. Cells set non-clickable (spaces, punctuation, row-end cells, hint
     * letters) receive no clicks, so only player-entered letters come back; the cell's tag names
     * the button that supplied the letter, and that button is shown again before the cell is
     * emptied.
     */
    public View.OnClickListener letterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isGuessed == 0) {
                TextView letterView = (TextView) v;
                if (!letterView.getText().equals("")) {
                    //возвращаем нажатую букву на кнопку и очищаем табло
                    QuizUtils.playSound(1, getApplicationContext());
                    letterButtons[Integer.valueOf(String.valueOf(letterView.getTag()))].
                            setVisibility(View.VISIBLE);
                    letterView.setText("");
                    saveGameState(GuessImageByLetterActivity.this);
                }
            }
        }
    };
    /**
     * Taps on letter buttons; the sound plays even on a solved question, but the board only
     * changes while isGuessed is 0.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            QuizUtils.playSound(1, getApplicationContext());
            if (isGuessed == 0) {
                Button pressedButton = (Button) v;
                // Fills the first visible, empty, clickable cell: with cells 0 and 1 filled and
                // cell 2 a space, the letter goes to cell 3. If no empty cell is left, nothing is
                // placed but the state is still saved.
                for (int i = 0; i < letterViews.length; i++) {
                    if (letterViews[i].getVisibility() == View.VISIBLE &&
                            letterViews[i].getText().equals("") &&
                            letterViews[i].isClickable()) {
                        letterViews[i].setText(pressedButton.getText());
                        // The cell keeps the button's index so a later tap on the cell,
                        // clearEnteredLetters or a hint can make that button visible again.
                        letterViews[i].setTag(pressedButton.getTag());
                        v.setVisibility(View.INVISIBLE);
                        // checkAnswer returns at once while any clickable cell is still empty, so
                        // it only judges a full board; true means a correct answer earns the
                        // 10-coin bonus.
                        checkAnswer(true);
                        break;
                    }
                }
                saveGameState(GuessImageByLetterActivity.this);
            }
        }
    };
    /**
     * Shared by the three paid hint buttons; the clicked view selects both the price and the
     * action, and any other view costs 0.
     */
    public View.OnClickListener hintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View clickedView) {
            if (isGuessed == 0) {
                final int cost;
                if (clickedView == removeWrongButtonsHintButton) {
                    cost = 20;
                } else if (clickedView == openFullAnswerHintButton) {
                    cost = 60;
                } else if (clickedView == openFirstLetterHintButton) {
                    cost = 10;
                } else {
                    cost = 0;
                }

                // The balance is only checked here; coins are taken when the buy button in the
                // dialog is pressed, so closing the dialog without buying costs nothing.
                if (coinsManager.coins - cost >= 0) {
                    QuizUtils.playSound(1, getApplicationContext());
                    //всплывающее окно с подтверждением покупки
                    final Dialog dialog = new Dialog(GuessImageByLetterActivity.this);
                    dialog.getWindow().setBackgroundDrawableResource
                            (android.R.color.transparent);
                    dialog.setContentView(R.layout.hint_confirmation_dialog);

                    //устанавливаем текст описания подсказки
                    TextView descriptionTextView = (TextView) dialog.findViewById
                            (R.id.hintDescriptionTextView);
                    if (clickedView == removeWrongButtonsHintButton) {
                        descriptionTextView.setText(R.string.remove_all_wrong_letters);
                    } else if (clickedView == openFullAnswerHintButton) {
                        // The full-answer hint later calls checkAnswer(false), so the dialog also
                        // shows the notice that no bonus is paid.
                        descriptionTextView.setText(R.string.open_the_correct_answer);
                        ((TextView) dialog.findViewById
                                (R.id.youWillNotGetBonusForCorrectAnswerTextView)).
                                setVisibility(View.VISIBLE);
                    } else if (clickedView == openFirstLetterHintButton) {
                        descriptionTextView.setText(R.string.open_the_first_in_order_closed_letter);
                    }

                    //обрабатываем нажатие кнопки "купить подсказку"
                    Button buyHintButton = (Button) dialog.
                            findViewById(R.id.hintConfirmationButton);
                    buyHintButton.setText(getString(R.string.take_the_hint, cost));
                    buyHintButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QuizUtils.playSound(1, getApplicationContext());
                            // A purchase goes through addCoins with a negative value, so a hint
                            // that drops the balance under 50 can trigger the rate offer.
                            addCoins(-1 * cost);
                            if (clickedView == removeWrongButtonsHintButton) {
                                // Player-entered letters go back to their buttons first, so every
                                // letter still needed is on a visible button when the buttons are
                                // filtered.
                                clearEnteredLetters(GuessImageByLetterActivity.this);
                                // lettersInAnswer works as a multiset: it starts as the whole
                                // answer, and each letter already fixed by a hint (green,
                                // non-clickable, not a space) is struck off once.
                                String lettersInAnswer = new String(answer);
                                for (TextView letterView : letterViews) {
                                    if (letterView.getVisibility() == View.VISIBLE) {
                                        if (letterView.getCurrentTextColor()
                                                == getResources().getColor
                                                (R.color.letter_opened_by_hint_color)
                                                && !letterView.isClickable()
                                                && !letterView.getText().equals(" ")) {
                                            lettersInAnswer = lettersInAnswer.replaceFirst(
                                                    String.valueOf(letterView.getText()), "");
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                // Each visible button either consumes one occurrence of its letter
                                // or is hidden. Example: answer ABBA with the first A opened by a
                                // hint leaves BBA; buttons A, B, X, B, A then keep A, B, B and
                                // hide X and the last A.
                                for (Button letterButton : letterButtons) {
                                    if (letterButton.getVisibility() == View.VISIBLE) {
                                        if (lettersInAnswer.indexOf(String.valueOf(letterButton.
                                                getText())) != -1) {
                                            lettersInAnswer = lettersInAnswer.replaceFirst(
                                                    String.valueOf(letterButton.getText()), "");
                                        } else {
                                            letterButton.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                                // Making the button non-clickable is what stops this hint being
                                // bought twice; saveGameState stores the flag and loadQuestion
                                // restores it.
                                removeWrongButtonsHintButton.setClickable(false);
                                QuizUtils.logEvent(analytics, "hint_taken",
                                        new AnalyticsParam("hint_name", "removeAllWrongButtons"),
                                        new AnalyticsParam("question_number", questionNumber),
                                        new AnalyticsParam("table_name", QuizUtils.category),
                                        new AnalyticsParam("coins_balance", coinsManager.coins));
                            }

                            // i indexes the answer while the loop walks the cells, and advances
                            // only on cells that stand for an answer character. The first GONE
                            // cell marks the end of the laid-out answer, where the board is
                            // checked without reward.
                            if (clickedView == openFullAnswerHintButton) {
                                int i = 0;
                                for (TextView letterBlock : letterViews) {
                                    if (letterBlock.getVisibility() == View.GONE) {
                                        checkAnswer(false);
                                        break;
                                    }
                                    String currentLetter = String.valueOf(answer.charAt(i));

                                    // Only cells the player can still change are overwritten; hint
                                    // and fixed cells keep their text and just move i on.
                                    if (letterBlock.isClickable()) {
                                        if (!letterBlock.getText().equals("")) {
                                            // A letter the player put here goes back to its own
                                            // button before the cell is overwritten.
                                            letterButtons[Integer.valueOf
                                                    (String.valueOf(letterBlock.getTag()))].setVisibility(View.VISIBLE);
                                        }

                                        letterBlock.setText(currentLetter);
                                        letterBlock.setTextColor(getResources().getColor
                                                (R.color.letter_opened_by_hint_color));
                                        letterBlock.setClickable(false);
                                        boolean result = false;
                                        // The revealed letter is taken from a free button with the
                                        // same letter, whose index becomes the cell's tag.
                                        for (Button letterButton : letterButtons) {
                                            if (letterButton.getVisibility() == View.VISIBLE &&
                                                    letterButton.getText().equals(currentLetter)) {
                                                letterBlock.setTag(letterButton.getTag());
                                                letterButton.setVisibility(View.INVISIBLE);
                                                result = true;
                                                break;
                                            }
                                        }
                                        // With no free button holding the letter, the
                                        // player-filled cells are searched from the end and the
                                        // last one holding it is emptied; its button stays hidden
                                        // because the letter counts as moved into the hint cell.
                                        if (!result) {
                                            for (int j = letterViews.length - 1; j >= 0; j--) {
                                                if (letterViews[j].getVisibility() == View.VISIBLE &&
                                                        letterViews[j].isClickable() &&
                                                        letterViews[j].getText().equals(currentLetter)) {
                                                    letterViews[j].setText("");
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // Empty row-end cells and wrap marks stand for no answer
                                    // character, so i stays; every other visible cell, spaces and
                                    // punctuation included, moves i on by one.
                                    if (letterBlock.getText().equals("") ||
                                            letterBlock.getText().equals("\u21b4")) {
                                    } else {
                                        ++i;
                                    }
                                }
                                // A board that fills all 27 cells has no GONE cell to stop at, so
                                // it is checked here.
                                if (isGuessed == 0) checkAnswer(false);
                                QuizUtils.logEvent(analytics, "hint_taken",
                                        new AnalyticsParam("hint_name", "openFullAnswer"),
                                        new AnalyticsParam("question_number", questionNumber),
                                        new AnalyticsParam("table_name", QuizUtils.category),
                                        new AnalyticsParam("coins_balance", coinsManager.coins));
                            } else if (clickedView == openFirstLetterHintButton) {
                                // Opens one cell only: the first clickable cell whose letter
                                // differs from the answer, passing over clickable cells that
                                // already hold the right letter. Unlike the full-answer hint it
                                // calls checkAnswer(true), so a letter that completes the word
                                // earns the usual 10 coins.
                                int i = 0;
                                for (TextView letterBlock : letterViews) {
                                    String currentLetter = String.valueOf(answer.charAt(i));
                                    if (letterBlock.isClickable() &&
                                            !letterBlock.getText().equals(currentLetter)) {
                                        if (!letterBlock.getText().equals("")) {
                                            letterButtons[Integer.valueOf
                                                    (String.valueOf(letterBlock.getTag()))].setVisibility(View.VISIBLE);
                                        }

                                        letterBlock.setText(currentLetter);
                                        letterBlock.setTextColor(getResources().getColor
                                                (R.color.letter_opened_by_hint_color));
                                        letterBlock.setClickable(false);
                                        boolean result = false;
                                        for (Button letterButton : letterButtons) {
                                            if (letterButton.getVisibility() == View.VISIBLE &&
                                                    letterButton.getText().equals(currentLetter)) {
                                                letterBlock.setTag(letterButton.getTag());
                                                letterButton.setVisibility(View.INVISIBLE);
                                                result = true;
                                                break;
                                            }
                                        }
                                        if (!result) {
                                            for (int j = letterViews.length - 1; j >= 0; j--) {
                                                if (letterViews[j].getVisibility() == View.VISIBLE &&
                                                        letterViews[j].isClickable() &&
                                                        letterViews[j].getText().equals(currentLetter)) {
                                                    letterViews[j].setText("");
                                                    break;
                                                }
                                            }
                                        }
                                        checkAnswer(true);
                                        break;
                                    } else if (!letterBlock.isClickable()
                                            && letterBlock.isClickable() || letterBlock.getText().equals("")
                                            || letterBlock.getText().equals("\u21b4")) {
                                    } else {
                                        // As in the full-answer hint, empty row-end cells and wrap
                                        // marks leave i where it is; other cells move it on.
                                        ++i;
                                    }
                                }
                                QuizUtils.logEvent(analytics, "hint_taken",
                                        new AnalyticsParam("hint_name", "openFirstClosedLetter"),
                                        new AnalyticsParam("question_number", questionNumber),
                                        new AnalyticsParam("table_name", QuizUtils.category),
                                        new AnalyticsParam("coins_balance", coinsManager.coins));
                            }
                            // The dialog closes and the board is saved after any of the three
                            // hints.
                            dialog.dismiss();
                            saveGameState(GuessImageByLetterActivity.this);
                        }
                    });
                    dialog.show();
                } else {
                    // Not enough coins: error sound, the balance and the pressed hint shake, and
                    // the coins manager shows a snackbar; no dialog opens.
                    QuizUtils.playSound(3, getApplicationContext());
                    coinsBalanceLayout.startAnimation(shakeAnimation);
                    clickedView.startAnimation(shakeAnimation);
                    coinsManager.showNotEnoughCoinsSnackbar(mainLayout, analytics);
                }
            }
        }
    };

    public static void saveGameState(GuessImageByLetterActivity currentActivity) {
        // per cell: letter#clickable#tag#color, then ### button visibility, then ### hint availability
        String textViewState = "";
        for (TextView cell : currentActivity.letterViews) {
            if (cell.getVisibility() == View.VISIBLE) {
                String letter = String.valueOf(cell.getText());
                // An empty cell is written as _ so split("#") in loadQuestion still sees four
                // fields per cell; loadQuestion turns _ back into empty text.
                if (letter.equals("")) {
                    letter = "_";
                }
                textViewState += letter + "#";
                String isClickable = "1";
                if (!cell.isClickable()) {
                    isClickable = "0";
                }
                textViewState += isClickable + "#";
                String tag = String.valueOf(cell.getTag());
                // A cell never filled from a button has no tag, which String.valueOf renders as
                // "null"; that and an empty tag are stored as -1, which loadQuestion does not
                // apply.
                if (tag.equals("") || tag.equals("null")) {
                    tag = "-1";
                }
                textViewState += tag + "#";
                String colorOfTextGreenOrDefault = "_";
                // Hint-opened letters are recognised only by their text colour, so the colour is
                // saved as G to keep them recognisable after a restore.
                if (cell.getCurrentTextColor() == currentActivity.getResources().getColor
                        (R.color.letter_opened_by_hint_color)) {
                    colorOfTextGreenOrDefault = "G";
                }
                textViewState += colorOfTextGreenOrDefault + "#";
            } else {
                break;
            }
        }

        // Drops the final # so the cell part ends on a field; loadQuestion reads it four fields at
        // a time.
        textViewState = textViewState.substring(0, textViewState.length() - 1);
        textViewState += "###";
        for (Button button : currentActivity.letterButtons) {
            // GONE buttons are unused and come after all used ones, so the V/I string has one
            // character per used button in index order.
            if (button.getVisibility() != View.GONE) {
                if (button.getVisibility() == View.VISIBLE) {
                    textViewState += "V";
                } else {
                    textViewState += "I";
                }
            } else {
                break;
            }
        }

        textViewState += "###";
        if (currentActivity.removeWrongButtonsHintButton.isClickable()) {
            textViewState += "1";
        } else {
            textViewState += "0";
        }

        // The state string is quoted with sqlEscapeString; the table comes from QuizUtils.category
        // and the row from questionNumber.
        currentActivity.database.execSQL("update " + QuizUtils.category +
                " set " + "b_current_game_state" + " = " +
                DatabaseUtils.sqlEscapeString(textViewState) + " where " +
                "b_number_in_quiz" + " = " + currentActivity.questionNumber);
    }

    /**
     * Returns every player-entered letter to its button and empties its cell, up to the first cell
     * that is not visible. Hint letters, spaces, punctuation and row-end cells are non-clickable
     * and stay. It saves nothing itself.
     */
    public static void clearEnteredLetters(GuessImageByLetterActivity currentActivity) {
        int i = 0;
        while (i < currentActivity.letterViews.length) {
            if (currentActivity.letterViews[i].getVisibility() == View.VISIBLE) {
                if (currentActivity.letterViews[i].isClickable() && !currentActivity.letterViews[i].
                        getText().equals("")) {
                    //возвращаем нажатую букву на кнопку и очищаем табло
                    currentActivity.letterButtons[Integer.valueOf
                            (String.valueOf(currentActivity.letterViews[i].getTag()))].setVisibility(View.VISIBLE);
                    currentActivity.letterViews[i].setText("");
                }
            } else {
                break;
            }
            i++;
        }
    }

    /**
     * Joins the visible cells' text in order and compares it with the answer; spaces and
     * punctuation are pre-filled with the answer's own characters, so they match without input.
     * needReward decides whether the 10-coin bonus is paid.
     */
    public final void checkAnswer(boolean needReward) {
        String enteredWord = "";
        for (int i = 0; i < letterViews.length; i++) {
            if (letterViews[i].getVisibility() == View.VISIBLE) {
                if (letterViews[i].isClickable() && letterViews[i].getText().equals(""))
                    return;//если не все буквы введены, выходим без проверки на правильность ответа
                enteredWord += letterViews[i].getText();
            } else {
                break;
            }
        }
        // Wrap marks are layout only; removing them rejoins a word split over two rows, and empty
        // row-end cells add nothing to the string.
        enteredWord = enteredWord.replace("\u21b4", "");
        if (enteredWord.equals(answer)) {
            QuizUtils.playSound(2, this);
            // Solved state is set in memory and in b_is_guessed before the checks below, which
            // count guessed rows in the database and so include this one.
            isGuessed = 1;
            database.execSQL("update " + QuizUtils.category +
                    " set " + "b_is_guessed" + " = 1 where " +
                    "b_number_in_quiz" + " = " + questionNumber);
            removeWrongButtonsHintButton.setVisibility(View.INVISIBLE);
            wikiInfoButton.setVisibility(View.VISIBLE);
            openFullAnswerHintButton.setVisibility(View.INVISIBLE);
            openFirstLetterHintButton.setVisibility(View.INVISIBLE);
            deleteEnteredLettersButton.setVisibility(View.INVISIBLE);
            allButtonsLayout.setVisibility(View.INVISIBLE);
            correctAnswerLayout.setVisibility(View.VISIBLE);
            if (needReward) {
                correctCaptionTextView.setText(getString(R.string.correct_answer) + " +10");
                coinsIconImageView.setVisibility(View.VISIBLE);
                addCoins(10);
            } else {
                correctCaptionTextView.setText(R.string.correct_answer);
                coinsIconImageView.setVisibility(View.GONE);
            }
            // The offer to watch a video for coins is shown only once the question is solved.
            watchVideoAdsTextView.setVisibility(View.VISIBLE);
            // Index is the position in level minus 1: question 17 is at position 2, index 1.
            guessedFlags[getCurrentLevelPosition() - 1] = 1;
            String questionID = getQuestionId(questionNumber);
            // Finds the pager fragment showing this question by its b_id and updates it so it
            // shows the solved state without rebuilding the pager.
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof QuestionImageFragment && ((QuestionImageFragment) fragment).questionId.equals(questionID)) {
                    ((QuestionImageFragment) fragment).isGuessed = true;
                    ((QuestionImageFragment) fragment).bindImageActions();
                    break;
                }
            }

            // Main mode with ads on: a level unlocks every 9 solved questions from the third level
            // on. Example: 18 solved gives 18 / 9 + 1 = 3 levels and 18 % 9 == 0, so the dialog
            // shows if the table has at least 3 pages.
            int numberOfGuessedWords = QuizUtils.countGuessedItems(database, QuizUtils.category);
            if (!QuizUtils.isNotBrandCategory() && !coinsManager.isAdsOff()) {
                int numberOfLevels = numberOfGuessedWords / 9 + 1;
                if (numberOfGuessedWords % 9 == 0 && numberOfLevels > 2 &&
                        numberOfLevels <= QuizUtils.getPageCount(database, QuizUtils.category)) {
                    coinsManager.dialogHelper.showInformationDialog(GuessImageByLetterActivity.this,
                            getString(R.string.congratulations),
                            getString(R.string.new_level_has_been_unlocked), null,
                            0, null, false,
                            5);

                    QuizUtils.logEvent(analytics, "new_level_unlocked",
                            new AnalyticsParam("number_of_unlocked_level", numberOfLevels),
                            new AnalyticsParam("number_of_guessed_questions", numberOfGuessedWords),
                            new AnalyticsParam("coins_balance", coinsManager.coins));
                }
            }

            // Packs unlock every 6 solved questions from the second level on: 12 solved gives 12 /
            // 6 + 1 = 3 levels, shown if the pack has at least 3 pages.
            if (QuizUtils.isNotBrandCategory()) {
                int numberOfLevels = numberOfGuessedWords / 6 + 1;
                if (numberOfGuessedWords % 6 == 0 && numberOfLevels > 1 &&
                        numberOfLevels <= QuizUtils.getPageCount(database, QuizUtils.category)) {
                    coinsManager.dialogHelper.showInformationDialog(GuessImageByLetterActivity.this,
                            getString(R.string.congratulations),
                            getString(R.string.new_level_has_been_unlocked), null,
                            0, null, false,
                            5);

                    QuizUtils.logEvent(analytics, "new_level_unlocked_in_pack",
                            new AnalyticsParam("pack_name", QuizUtils.category),
                            new AnalyticsParam("number_of_unlocked_level", numberOfLevels),
                            new AnalyticsParam("number_of_guessed_questions", numberOfGuessedWords),
                            new AnalyticsParam("coins_balance", coinsManager.coins));
                }
            }

            // Whole table solved: packs get a closing dialog, the main mode pays 400 coins and
            // shows two dialogs. The level-completion check below runs only when the table is not
            // finished.
            if (numberOfGuessedWords == QuizUtils.
                    countItems(database, QuizUtils.category)) {
                if (QuizUtils.isNotBrandCategory()) {
                    coinsManager.dialogHelper.showInformationDialog(GuessImageByLetterActivity.this,
                            getString(R.string.congratulations),
                            getString(R.string.the_game_pack_is_completely_over_thank_you),
                            null, 0, null, false,
                            5);
                    QuizUtils.logEvent(analytics, "pack_finished",
                            new AnalyticsParam("pack_name", QuizUtils.category),
                            new AnalyticsParam("coins_balance", coinsManager.coins));
                } else {
                    addCoins(400);
                    coinsManager.dialogHelper.showInformationDialog(GuessImageByLetterActivity.this,
                            getString(R.string.the_game_completed),
                            getString(R.string.you_got_additional_coins, 400),
                            getResources().getDrawable(R.drawable.ic_coins),
                            0, null, false,
                            4);
                    coinsManager.dialogHelper.showInformationDialog(GuessImageByLetterActivity.this,
                            getString(R.string.congratulations),
                            getString(R.string.the_game_is_completely_over_thank_you),
                            null, 0, null, false,
                            5);

                    QuizUtils.logEvent(analytics, "main_mode_finished",
                            new AnalyticsParam("coins_balance", coinsManager.coins));
                }
            } else {
                // Level bounds use blocks of 15 numbers: if the page is 2 the level starts at (2 -
                // 1) * 15 + 1 = 16 and, with a levelSize of 15, ends at 30.
                int firstNumberInLevel = (QuizUtils.
                        getPageOfIndex(questionNumber) - 1) * 15 + 1;
                int lastNumberInLevel = levelSize + firstNumberInLevel - 1;
                Cursor levelAdvanceCursor = database.rawQuery("select count(*) from " + QuizUtils.category +
                        " where " + "b_is_guessed" + " = 1 and " + "b_number_in_quiz" +
                        " >= " + firstNumberInLevel + " and " + "b_number_in_quiz" +
                        " <= " + lastNumberInLevel, null);
                levelAdvanceCursor.moveToFirst();
                int countOfGuessedInCurrentLevel = levelAdvanceCursor.getInt(0);
                levelAdvanceCursor.close();
                // Level complete: 30 extra coins when the balance is 700 or less, otherwise only a
                // dialog.
                if (countOfGuessedInCurrentLevel == levelSize) {
                    if (coinsManager.coins <= 700) {
                        addCoins(30);
                        coinsManager.dialogHelper.showInformationDialog(GuessImageByLetterActivity.this,
                                getString(R.string.the_level_completed),
                                getString(R.string.you_got_additional_coins, 30),
                                getResources().getDrawable(R.drawable.ic_coins),
                                3, coinsManager.billingHandler, false,
                                4);
                    } else {
                        coinsManager.dialogHelper.showInformationDialog(GuessImageByLetterActivity.this,
                                getString(R.string.super_),
                                getString(R.string.the_level_completed), null,
                                0, null, false,
                                5);
                    }

                    QuizUtils.logEvent(analytics, "level_finished",
                            new AnalyticsParam("level_number",
                                    QuizUtils.getPageOfIndex(questionNumber)),
                            new AnalyticsParam("table_name", QuizUtils.category),
                            new AnalyticsParam("number_of_guessed_questions", numberOfGuessedWords),
                            new AnalyticsParam("coins_balance", coinsManager.coins));
                }
            }

            QuizUtils.logEvent(analytics, "question_guessed_in_table_" + QuizUtils.category,
                    new AnalyticsParam("question_number", questionNumber),
                    new AnalyticsParam("coins_balance", coinsManager.coins));


            SharedPreferences sharedPref = PreferenceManager.
                    getDefaultSharedPreferences(this);
            String vibrateMode = sharedPref.getString
                    ("pref_vibrateMode", getString
                            (R.string.default_vibrate_mode));
            // Vibrates for 40 ms only when the preference holds the default mode; VibrationEffect
            // is used from API 26, the older call before that, and any failure is only printed.
            if (vibrateMode.equals(getString(R.string.default_vibrate_mode))) {
                try {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(40);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Each correct answer asks the interstitial manager to show an ad; whether one appears
            // is up to the manager.
            interstitialAdsManager.showInterstitial();
        } else {
            // A full but wrong board gives the error sound and shakes the picture pager.
            QuizUtils.playSound(3, this);
            imageViewPager.startAnimation(shakeAnimation);
        }
    }

    /**
     * Reads b_id of the row with the given number from the first result row, so the number must
     * exist in the table; checkAnswer uses it to match a pager fragment.
     */
    public String getQuestionId(int questionNumber) {
        Cursor cursor = database.rawQuery("select " + "b_id" +
                " from " + QuizUtils.category +
                " where " + "b_number_in_quiz" +
                " = " + questionNumber, null);
        cursor.moveToFirst();
        String questionId = cursor.getString(0);
        cursor.close();
        return questionId;
    }

    /**
     * Symbols listed here are shown pre-filled and non-clickable, never become buttons, and count
     * as word boundaries when loadQuestion places a row break.
     */
    public final boolean isPunctuation(char letter) {
        String symbol = String.valueOf(letter);
        String[] punctuation = {"-", ".", ",", ":", "(", ")", "\u00ab", "\u00bb", "&", "\u2014", "\u2026", "/",
                "\\", "`", "\"", "!", "\u00a1", "?", "\u00bf", "'", "\u2019", "\u02bf", "\u2116",
                "+", "*", "="};
        boolean result = false;
        for (String sym : punctuation) {
            if (symbol.equals(sym)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Rebuilds the screen for questionNumber: header, answer, hint buttons, cells, buttons, then
     * saved state. It needs the views, database, coinsManager and levelSize that onCreate sets up
     * first, because a restored full board reaches checkAnswer.
     */
    public final void loadQuestion() {
        // Shows the position in level out of levelSize: question 17 shows 2 of levelSize.
        questionNumberTextView.setText(getResources().getString(R.string.question,
                (questionNumber - 1) % 15 + 1, levelSize));

        Cursor cursor = database.rawQuery("select " + "b_name_en" +
                ", " + "b_is_guessed" + ", " + "b_wiki" +
                " from " + QuizUtils.category + " where " +
                "b_number_in_quiz" + " = " + questionNumber, null);

        cursor.moveToFirst();
        answer = cursor.getString(0).trim().toUpperCase();
        isGuessed = cursor.getInt(1);
        // The wiki button only reacts when the row has wiki text.
        wikiInfoButton.setClickable(cursor.getString(2) != null);
        cursor.close();

        // Latin letters that look like Cyrillic ones are replaced with the Cyrillic letters
        if (isCyrillicWord()) {
            answer = answer.replaceAll("A", "\u0410")
                    .replaceAll("B", "\u0412")
                    .replaceAll("C", "\u0421")
                    .replaceAll("E", "\u0415")
                    .replaceAll("H", "\u041d")
                    .replaceAll("K", "\u041a")
                    .replaceAll("M", "\u041c")
                    .replaceAll("O", "\u041e")
                    .replaceAll("P", "\u0420")
                    .replaceAll("T", "\u0422")
                    .replaceAll("X", "\u0425");
        }

        // A solved question shows the answer with the wiki button instead of hints and letter
        // buttons; an unsolved one re-enables the remove-wrong hint, which a saved state may
        // switch off again below.
        if (isGuessed == 1) {
            removeWrongButtonsHintButton.setVisibility(View.INVISIBLE);
            wikiInfoButton.setVisibility(View.VISIBLE);
            openFullAnswerHintButton.setVisibility(View.INVISIBLE);
            openFirstLetterHintButton.setVisibility(View.INVISIBLE);
            deleteEnteredLettersButton.setVisibility(View.INVISIBLE);
            allButtonsLayout.setVisibility(View.INVISIBLE);
            correctAnswerLayout.setVisibility(View.VISIBLE);
            correctCaptionTextView.setText(R.string.correct_answer);
            coinsIconImageView.setVisibility(View.GONE);
        } else {
            removeWrongButtonsHintButton.setVisibility(View.VISIBLE);
            removeWrongButtonsHintButton.setClickable(true);
            wikiInfoButton.setVisibility(View.INVISIBLE);
            openFullAnswerHintButton.setVisibility(View.VISIBLE);
            openFirstLetterHintButton.setVisibility(View.VISIBLE);
            deleteEnteredLettersButton.setVisibility(View.VISIBLE);
            allButtonsLayout.setVisibility(View.VISIBLE);
            correctAnswerLayout.setVisibility(View.INVISIBLE);
        }
        watchVideoAdsTextView.setVisibility(View.GONE);

        // countOfSpaces counts cells used as row breaks, not spaces in the answer; cell i shows
        // answer character i - countOfSpaces.
        int countOfSpaces = 0;
        for (int i = 0; i < letterViews.length; i++) {
            if ((i - countOfSpaces) < answer.length()) {
                if (answer.charAt(i - countOfSpaces) == ' ') {
                    letterViews[i].setBackgroundColor(getResources().getColor
                            (R.color.transparent));
                } else {
                    letterViews[i].setBackground(getResources().getDrawable
                            (R.drawable.letter_textview_shape));
                    letterViews[i].setTextColor(getResources().getColor
                            (R.color.yellow));
                }

                // A row's last cell (index 8, 17, 26) is used normally unless a word would be
                // split there: a break happens only when the character is not the answer's last
                // and neither it nor the next one is a space or punctuation. Example: a 12-letter
                // word fills cells 0 to 7, cell 8 becomes a wrap mark, characters 8 to 11 go to
                // cells 9 to 12, and cells from 13 on are GONE.
                if ((i + 1) % 9 != 0 ||
                        (i - countOfSpaces) >= answer.length() - 1 ||
                        answer.charAt(i - countOfSpaces) == ' ' ||
                        isPunctuation(answer.charAt(i - countOfSpaces)) ||
                        answer.charAt(i - countOfSpaces + 1) == ' ' ||
                        isPunctuation(answer.charAt(i - countOfSpaces + 1))) {
                    // Spaces and punctuation become fixed, non-clickable cells; punctuation is
                    // drawn black, spaces keep the transparent background set above.
                    if ((answer.charAt(i - countOfSpaces) == ' ' ||
                            isPunctuation(answer.charAt(i - countOfSpaces)))) {
                        letterViews[i].setText(String.valueOf(answer.
                                charAt(i - countOfSpaces)));
                        if (isPunctuation(answer.charAt(i - countOfSpaces))) {
                            letterViews[i].setTextColor(getResources().getColor
                                    (R.color.black));
                        }
                        letterViews[i].setClickable(false);
                    } else {
                        // Solved questions show the full answer in non-clickable cells; unsolved
                        // ones start empty and clickable.
                        if (isGuessed == 0) {
                            letterViews[i].setText("");
                            letterViews[i].setClickable(true);
                        } else {
                            letterViews[i].setText(String.valueOf
                                    (answer.charAt(i - countOfSpaces)));
                            letterViews[i].setClickable(false);
                        }
                    }
                } else {
                    // the last cell of a row stays empty and a word that goes on in the next row gets a wrap mark
                    letterViews[i].setText((answer.charAt(i - countOfSpaces - 1) == ' ' ||
                            isPunctuation(answer.charAt(i - countOfSpaces - 1))) ? "" : "\u21b4");
                    letterViews[i].setClickable(false);
                    letterViews[i].setBackgroundColor(getResources().getColor
                            (R.color.transparent));
                    letterViews[i].setTextColor(getResources().getColor(R.color.black));
                    // Shifting the mapping by one makes the next cell show the character that was
                    // held back.
                    countOfSpaces++;
                }
                letterViews[i].setVisibility(View.VISIBLE);
            } else {
                // GONE marks the end of the answer; the cell loops in this class stop at the first
                // cell that is not visible.
                letterViews[i].setVisibility(View.GONE);
            }
        }

        // Seeding with questionNumber makes the fillers and button order the same on every load,
        // which the saved V/I string needs, since it is applied to buttons by index.
        Random random = new Random(questionNumber);
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            if (answer.charAt(i) != ' ' && !isPunctuation(answer.charAt(i))) {
                letters.add(String.valueOf(answer.charAt(i)));
            }
        }

        // Button count is the first of 14, 21, 28 larger than the number of letters: 10 letters
        // give 14 buttons with 4 fillers, 14 letters give 21. With 28 or more letters the count
        // stays the letter count.
        int countOfButtons = letters.size();
        for (int i = 14; i <= 28; i += 7) {
            if (i > countOfButtons) {
                countOfButtons = i;
                break;
            }
        }

        // Fillers are random capitals from the same alphabet as the answer: 32 Cyrillic codes or
        // the 26 Latin letters A to Z.
        if (isCyrillicWord()) {
            for (int i = letters.size(); i < countOfButtons; i++) {
                char c = (char) ('\u0410' + random.nextInt('\u042f' - '\u0410' + 1));
                letters.add(String.valueOf(c));
            }
        } else {
            for (int i = letters.size(); i < countOfButtons; i++) {
                char c = (char) ('A' + random.nextInt('Z' - 'A' + 1));
                letters.add(String.valueOf(c));
            }
        }

        // Each used button takes a random remaining letter, shuffling answer letters and fillers
        // over the first countOfButtons buttons; the rest are GONE.
        for (int i = 0; i < letterButtons.length; i++) {
            if (i < countOfButtons) {
                int letterIndex = random.nextInt(letters.size());
                letterButtons[i].setText(letters.remove(letterIndex));
                letterButtons[i].setVisibility(View.VISIBLE);
            } else {
                letterButtons[i].setVisibility(View.GONE);
            }
        }

        Cursor gameStateCursor = database.rawQuery("select " + "b_current_game_state" + " from " +
                QuizUtils.category + " where " + "b_number_in_quiz" +
                " = " + questionNumber, null);
        gameStateCursor.moveToFirst();
        String currentGameState = gameStateCursor.getString(0);
        gameStateCursor.close();
        // A saved state overwrites the fresh layout: cell fields are read four at a time for cell
        // i / 4, and a -1 tag is not applied.
        if (currentGameState != null && !currentGameState.equals("")) {
            String[] subStrings = currentGameState.split("###");

            String[] textColumns = subStrings[0].split("#");
            for (int i = 0; i < textColumns.length; i += 4) {
                letterViews[i / 4].setText(textColumns[i].replace("_", ""));
                if (textColumns[i + 1].equals("1")) {
                    letterViews[i / 4].setClickable(true);
                } else {
                    letterViews[i / 4].setClickable(false);
                }
                if (!textColumns[i + 2].equals("-1")) {
                    letterViews[i / 4].setTag(textColumns[i + 2]);
                }
                if (textColumns[i + 3].equals("G")) {
                    letterViews[i / 4].setTextColor(getResources().getColor
                            (R.color.letter_opened_by_hint_color));
                }
            }

            // Visibility is applied by button index, which matches only because the seeded Random
            // rebuilt the same buttons in the same order.
            for (int i = 0; i < subStrings[1].length(); i++) {
                if (String.valueOf(subStrings[1].charAt(i)).equals("V")) {
                    letterButtons[i].setVisibility(View.VISIBLE);
                } else {
                    letterButtons[i].setVisibility(View.INVISIBLE);
                }
            }

            // States without a third part leave the remove-wrong hint as loadQuestion set it.
            if (subStrings.length > 2) {
                if (String.valueOf(subStrings[2].charAt(0)).equals("1")) {
                    removeWrongButtonsHintButton.setClickable(true);
                } else {
                    removeWrongButtonsHintButton.setClickable(false);
                }
            }

            // A restored full board is judged at once, and a correct one is marked solved with the
            // bonus.
            if (isGuessed == 0) checkAnswer(true);
        }
    }

    /**
     * All coin changes, hint costs included, go through here. When the balance falls under 50 and
     * the rate offer was never shown, the flag is saved first so the offer appears at most once,
     * and the dialog opens after 1 second.
     */
    public final void addCoins(int value) {
        coinsManager.addCoins(value);

        if (coinsManager.coins < 50 &&
                !preferences.getBoolean
                        ("logoquizuserwasofferforrateappingoogleplayshow", false)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean
                    ("logoquizuserwasofferforrateappingoogleplayshow", true);
            editor.apply();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    final Dialog dialog = new Dialog(GuessImageByLetterActivity.this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setBackgroundDrawableResource
                            (android.R.color.transparent);
                    dialog.setContentView(R.layout.offer_to_rate_app_for_free_coins);

                    TextView titleTextView = dialog.
                            findViewById(R.id.titleOfOfferToRateAppForFreeCoinsTextView);
                    titleTextView.setText(getResources().getString(R.string.rate_the_application_in_google_play_and_get_free_coins, 200));

                    Button goToGooglePlayOfferToRateAppButton =
                            dialog.findViewById(R.id.goToGooglePlayOfferToRateAppForFreeCoinsButton);
                    goToGooglePlayOfferToRateAppButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QuizUtils.playSound(1, getApplicationContext());
                            QuizUtils.logEvent(analytics, "button_press_dialog_offer_rate_app_for_coins",
                                    new AnalyticsParam("button_name", "go_to_store"));
                            // No coins are paid here; onResume pays 200 coins when the player
                            // comes back from the store.
                            rewardPending = true;
                            Uri uri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            // Falls back to the store's web page when no app handles the market
                            // scheme.
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="
                                                + getBaseContext().getPackageName())));
                            }
                            dialog.dismiss();
                        }
                    });


                    Button closeOfferToRateAppButton =
                            dialog.findViewById(R.id.closeOfferToRateAppForFreeCoinsButton);
                    // Closing the offer only logs the choice; no reward is set pending.
                    closeOfferToRateAppButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QuizUtils.playSound(1, getApplicationContext());
                            QuizUtils.logEvent(analytics, "button_press_dialog_offer_rate_app_for_coins",
                                    new AnalyticsParam("button_name", "close"));
                            dialog.dismiss();
                        }
                    });

                    WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
                    windowParams.windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
                    dialog.show();
                }
            }, 1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features are requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags
                (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }

        setContentView(R.layout.activity_guess_image_by_letter);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Opens the quiz database through DatabaseHelper; onDestroy closes it.
        databaseHelper = new DatabaseHelper(this, "brands1" +
                ".db");
        database = databaseHelper.getDatabase();

        analytics = FirebaseAnalytics.getInstance(this);
        AdLoader rewardedVideoAd;
        // The rewarded video comes from one of two ad wrappers chosen by locale, and packs and the
        // main mode use different ad unit ids.
        if (AdsInitializer.isRussianLocale(this)) {
            rewardedVideoAd = new YandexRewarded(this,
                    getString(R.string.yandex_rewarded_video));
        } else {
            rewardedVideoAd = new AdMobRewarded(this,
                    QuizUtils.isNotBrandCategory() ? getString(R.string.mobile_ads_rewarded_video_for_getting_coins_packs) :
                            getString(R.string.mobile_ads_rewarded_video_for_getting_coins));
        }
        coinsManager = new AdRequestFactory(
                this, (TextView) findViewById(R.id.currentNumberOfCoinsTextView),
                rewardedVideoAd,
                analytics);
        preferences =
                getSharedPreferences("logoquizsharedpreferences", MODE_PRIVATE);

        mainLayout = findViewById(R.id.mainLayoutForGuessImageByLetterActivityLinearLayout);

        ImageButton backToQuestionListImageButton = findViewById(R.id.backToQuestionListImageButton);
        backToQuestionListImageButton.setOnClickListener(new CloseActivityClickListener(this));

        questionNumberTextView = findViewById(R.id.questionNumberInLevelTextView);
        coinsBalanceLayout = findViewById(R.id.coinsBalanceLinearLayout);

        getMoreCoinsButton = findViewById(R.id.getMoreCoinsImageButton);
        getMoreCoinsButton.setOnClickListener(new UseHintClickListener(this));
        getMoreCoinsButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate360));

        removeWrongButtonsHintButton = findViewById
                (R.id.removeAllWrongButtonsHintImageButton);
        removeWrongButtonsHintButton.setOnClickListener(hintClickListener);
        wikiInfoButton = findViewById(R.id.wikiInfoImageButton);
        wikiInfoButton.setOnClickListener(new OpenWikiClickListener(this));
        openFullAnswerHintButton = findViewById
                (R.id.openFullAnswerHintImageButton);
        openFullAnswerHintButton.setOnClickListener(hintClickListener);
        openFirstLetterHintButton = findViewById
                (R.id.openFirstClosedLetterHintImageButton);
        openFirstLetterHintButton.setOnClickListener(hintClickListener);
        deleteEnteredLettersButton = findViewById
                (R.id.deleteEnteredLettersImageButton);
        deleteEnteredLettersButton.setOnClickListener(new RemoveLetterClickListener(this));
        deleteEnteredLettersButton.setOnLongClickListener(new ClearAnswerLongClickListener(this));

        allTextViewsLayout = findViewById(R.id.allTextViewsLinearLayout);
        textViewRows = new LinearLayout[3];
        textViewRows[0] = findViewById(R.id.textViews1LinearLayout);
        textViewRows[1] = findViewById(R.id.textViews2LinearLayout);
        textViewRows[2] = findViewById(R.id.textViews3LinearLayout);
        letterViews = new TextView[27];

        // Cells are the nine children of each of the three row layouts, so cell i is row i / 9,
        // column i % 9; each cell shares letterClickListener.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                letterViews[i * 9 + j] = (TextView) textViewRows[i].getChildAt(j);
                letterViews[i * 9 + j].setOnClickListener(letterClickListener);
            }
        }

        buttonsFrame = findViewById(R.id.allButtonsAndNextQuestionButtonFrameLayout);
        allButtonsLayout = findViewById(R.id.allButtonsLinearLayout);
        buttonRows = new LinearLayout[4];
        buttonRows[0] = findViewById(R.id.buttons1LinearLayout);
        buttonRows[1] = findViewById(R.id.buttons2LinearLayout);
        buttonRows[2] = findViewById(R.id.buttons3LinearLayout);
        buttonRows[3] = findViewById(R.id.buttons4LinearLayout);
        letterButtons = new Button[28];

        // Buttons are the seven children of each of the four row layouts; the index tag set here
        // is what cells copy to return letters later.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 7; j++) {
                letterButtons[i * 7 + j] = (Button) buttonRows[i].getChildAt(j);
                letterButtons[i * 7 + j].setTag(String.valueOf(i * 7 + j));
                letterButtons[i * 7 + j].setOnClickListener(buttonClickListener);
            }
        }

        correctAnswerLayout = findViewById(R.id.correctAnswerFlexboxLayout);
        correctCaptionTextView = findViewById(R.id.correctCaptionTextView);
        coinsIconImageView = findViewById(R.id.coinsIconCorrectAnswerImageView);

        Button nextQuestionButton = findViewById(R.id.nextQuestionButton);
        nextQuestionButton.setOnClickListener(new NextQuestionClickListener(this));

        watchVideoAdsTextView = findViewById(R.id.watchVideoAdsTextView);
        watchVideoAdsTextView.setText(getString(R.string.watch_video_for_coins, 50));
        watchVideoAdsTextView.setPaintFlags(watchVideoAdsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        watchVideoAdsTextView.setOnClickListener(new ShowHintAdClickListener(this));

        // The question number arrives as a string extra and is parsed here.
        questionNumber = Integer.valueOf(getIntent().getStringExtra("question_number"));
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        carouselToLeftAnimation1 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_left_animation_part1);
        carouselToLeftAnimation2 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_left_animation_part2);
        carouselToRightAnimation1 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_right_animation_part1);
        carouselToRightAnimation2 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_right_animation_part2);

        // levelSize and guessedFlags are set before loadQuestion, which shows levelSize in the
        // header and may reach checkAnswer, which writes guessedFlags.
        int currentLevel = QuizUtils.getPageOfIndex(questionNumber);
        levelSize = QuizUtils.getItemCountOnPage(currentLevel, database, QuizUtils.category);
        guessedFlags = new int[levelSize];

        // Level bounds from the position: question 17 at position 2 with levelSize 15 gives 16 to
        // 30.
        int minQuestionNumberInLevel = questionNumber - getQuestionNumberInLevel(questionNumber) + 1;
        int maxQuestionNumberInLevel = questionNumber + levelSize - getQuestionNumberInLevel(questionNumber);

        Cursor cursor = database.rawQuery("SELECT " + "b_is_guessed" + " FROM " + QuizUtils.category +
                " WHERE " + "b_number_in_quiz" + " >= " + minQuestionNumberInLevel + " AND " +
                "b_number_in_quiz" + " <= " + maxQuestionNumberInLevel + " ORDER BY " +
                "b_number_in_quiz", null);
        cursor.moveToFirst();
        int counter = 0;
        // Rows come in b_number_in_quiz order, so flag k belongs to the question at position k +
        // 1.
        if (!cursor.isAfterLast()) {
            do {
                guessedFlags[counter] = cursor.getInt(0);
                counter++;
            } while (cursor.moveToNext());
        }
        cursor.close();

        imageViewPager = findViewById(R.id.imageForGuessingViewPager);
        QuizPagerAdapter questionPagerAdapter = new QuizPagerAdapter(getSupportFragmentManager());
        questionPagerAdapter.activity = this;
        imageViewPager.setAdapter(questionPagerAdapter);
        imageViewPager.addOnPageChangeListener(new PageChangeListener(this));
        // The pager starts on this question's position before loadQuestion fills the board.
        imageViewPager.setCurrentItem(getQuestionNumberInLevel(questionNumber) - 1);

        loadQuestion();

        // The tutorial opens once: the flag is saved before the tutorial starts.
        if (!preferences.getBoolean("logoquizuserwasshowintrotutorial", false)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("logoquizuserwasshowintrotutorial", true);
            editor.apply();

            Intent intent = new Intent(GuessImageByLetterActivity.this, IntroTutorial.class);
            startActivity(intent);
        }

        BaseAdWrapper bannerAd;
        AdLoader interstitialAd;

        // Banner and interstitial wrappers are chosen by locale, with separate ad unit ids for
        // packs and the main mode.
        if (AdsInitializer.isRussianLocale(this)) {
            bannerAd = new YandexBanner(this, getString(R.string.yandex_mobile_ads_banner));
            interstitialAd = new YandexInterstitial(this, getString(R.string.yandex_interstitial_ads));
        } else {
            bannerAd = new AdMobBanner(this,
                    QuizUtils.isNotBrandCategory() ?
                            getString(R.string.mobile_ads_banner_bottom_main_mode_in_packs) :
                            getString(R.string.mobile_ads_banner_bottom_main_mode));

            interstitialAd = new AdMobInterstitial(this,
                    QuizUtils.isNotBrandCategory() ?
                            getString(R.string.mobile_ads_block_id_in_game_guess_by_letters_packs) :
                            getString(R.string.mobile_ads_block_id_in_game_guess_by_letters));
        }

        adsBannerManager = new AdLayoutHelper(this, coinsManager,
                findViewById(R.id.adsBannerBottomLinearLayout), bannerAd);

        interstitialAdsManager = new AdManager(this, coinsManager, interstitialAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        coinsManager.refreshCoins();
        adsBannerManager.applyHeight();
        if (rewardPending) {
            rewardPending = false;
            addCoins(200);
            coinsManager.dialogHelper.showInformationDialog(GuessImageByLetterActivity.this,
                    getString(R.string.thanks),
                    getString(R.string.you_got_additional_coins, 200),
                    getResources().getDrawable(R.drawable.ic_coins),
                    0, null, false, 4);
        }
    }

    public int getCurrentLevelPosition() {
        return getQuestionNumberInLevel(questionNumber);
    }

    /**
     * Position 1 to 15 within a block of 15: 15 gives 15, 16 gives 1, 31 gives 1.
     */
    public int getQuestionNumberInLevel(int questionNumber) {
        return (questionNumber - 1) % 15 + 1;
    }

    /**
     * True as soon as one character is in the Cyrillic capital range; the answer is upper-cased
     * when loaded, so lower case needs no check.
     */
    public final boolean isCyrillicWord() {
        int i = 0;
        while (i < answer.length()) {
            if (answer.charAt(i) >= '\u0410' && answer.charAt(i) <= '\u042f') {
                return true;
            }
            i++;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            databaseHelper.close();
        } catch (Exception ignored) {
        }
    }
}
