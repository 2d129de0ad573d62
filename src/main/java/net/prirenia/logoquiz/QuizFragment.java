/*
 * Runs one quiz round of logo questions inside a fragment. Its behaviour comes from the static
 * QuizUtils.mode (1 is competitive, with a 60-second timer and points; 2 is free, with a fixed
 * number of questions) and QuizUtils.subMode (1 is a multiple choice of names; 2 is a yes/no
 * statement). onCreateView builds the views, the database handle, the timer and the ad manager,
 * and configureRows and readQuestionCountPreference read the preferences. startNewGame then loads
 * brand ids and calls showQuestion. Each answer button keeps a brand id in its hint, and
 * answerClickListener compares that hint with currentAnswerId, updates the counters and score,
 * then either posts a RefreshQuizRunnable after a delay or shows the results dialog.
 */
package net.prirenia.logoquiz;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import h5.a_2;

import base.AdLoader;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import manager.AdManager;
import core.GameModeResolver;

import app.quiz.QuizConstants;
import app.quiz.Counter;
import app.quiz.ResultsDialogFragment;
import app.quiz.DatabaseHelper;
import app.quiz.QuizUtils;
import app.quiz.ImageLoader;
import app.quiz.RefreshQuizRunnable;

import app.ads.AdsInitializer;
import app.ads.AdMobInterstitial;
import app.ads.YandexInterstitial;
import app.quiz.AdRequestFactory;

public class QuizFragment extends Fragment implements QuizConstants {

    public TextView currentScoreView;
    public TextView receivedPointsView;
    public ProgressBar timerProgressBar;
    /**
     * Created only when mode is 1 in onCreateView, and the code below touches it only behind the
     * same check.
     */
    public CountDownTimer countDownTimer;
    /**
     * Carries the delayed RefreshQuizRunnable posts; onFinish and onDestroy clear it so no queued
     * question appears after the round ends.
     */
    public Handler handler;

    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;
    /**
     * Every brand id of the current category. startNewGame reloads it in random order, and
     * showQuestion reshuffles it to pick the wrong choices.
     */
    public List<String> allBrandIds;
    /**
     * Ids still to be asked; showQuestion removes one per question, so no brand repeats within a
     * game.
     */
    public List<String> questionIds;
    public SecureRandom random;

    public TextView questionsNumberView;
    /**
     * Value from the free-mode preference; questionCount is this capped at the number of brands,
     * e.g. 10 configured with 6 brands gives 6.
     */
    public int configuredQuestionCount = 10;
    public int questionCount = 10;

    public ImageView signImageView;

    public TextView guessSignView;
    public TextView answerView;
    /**
     * Three rows of answer buttons; showQuestion maps row i and child j to allBrandIds index
     * i*3+j, which counts three buttons per row.
     */
    public LinearLayout answerRows[];
    /**
     * Number of visible rows in guess-the-logo, set by configureRows; loops over the answers stop
     * here rather than at answerRows.length.
     */
    public int rowCount;

    public Animation shakeAnimation;

    /**
     * Brand id of the logo on screen; a button is the right answer exactly when its hint equals
     * this.
     */
    public String currentAnswerId;

    public int correctCount;
    /**
     * Counts every tap, right or wrong, so in free guess-the-logo, where a wrong tap only disables
     * that button, it can pass questionCount.
     */
    public int answeredCount;

    /**
     * Competitive score, created only in mode 1.
     */
    public Counter scoreHolder;
    public static final int INITIAL_VALUE = 0;
    public Animation leftToRightAnimation;
    public Animation rightToLeftAnimation;

    public AdManager adManager;

    // gameMode: 1 - competitive, 2 - free; difficulty: 1 - guess the logo, 2 - true or false
    public View.OnClickListener answerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The hint, not the visible text, carries the brand id, so a match with
            // currentAnswerId decides correctness whatever name the button shows.
            Button selectedButton = (Button) view;
            // Counted before the branch, so every check below already includes this tap.
            answeredCount++;

            if (selectedButton.getHint().toString().equals(currentAnswerId)) {
                disableAnswerButtons(QuizFragment.this);
                QuizUtils.playSound(2, getActivity());

                // Reloads the current logo with the second argument true, where showQuestion
                // passes false; ScaledImageViewer passes the flag it reads from "b_is_guessed" in
                // the same place.
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(currentAnswerId, true, "w550", signImageView, getActivity(), null, null, null);

                correctCount++;
                answerView.setText(getString(R.string.correct_answer));
                answerView.setTextColor(getResources().getColor(R.color.correct_answer));

                if (QuizUtils.mode == 1) {
                    receivedPointsView.startAnimation(rightToLeftAnimation);
                    // Competitive scoring gives +100 for a right answer in either sub-mode, and
                    // -60 (guess the logo) or -80 (true or false) for a wrong one; e.g. 3 right
                    // and 2 wrong logo guesses give 300 - 120 = 180.
                    receivedPointsView.setText("+" + ( (QuizUtils.subMode == 1 || QuizUtils.subMode == 2) ? 100 : 0 ));
                    scoreHolder.value += (QuizUtils.subMode == 1 || QuizUtils.subMode == 2) ? 100 : 0;
                    receivedPointsView.setTextColor(getResources().getColor(R.color.correct_answer));
                }

                // In true-or-false the statement is replaced by the real brand name in green at
                // 24dp; showQuestion sets the colour back and the size to 20dp for the next one.
                if (QuizUtils.subMode == 2) {
                    guessSignView.setTextColor(getResources().getColor(R.color.green_dark));
                    guessSignView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                    guessSignView.setText(Html.fromHtml(getString(R.string.question_text_right_answer, getBrandName(currentAnswerId))));
                }

                selectedButton.setBackgroundColor(getResources().getColor(R.color.correct_answer));

                // Competitive rounds end only by the timer. A free round ends when correctCount
                // reaches questionCount, or in true-or-false, where each question takes one
                // answer, when answeredCount does; e.g. 10 questions with 7 right and 3 wrong end
                // true-or-false after the tenth tap.
                if (QuizUtils.mode != 1 && (correctCount == questionCount || (QuizUtils.subMode == 2 && answeredCount == questionCount))) {
                    adManager.showInterstitial();

                    DialogFragment resultsDialog = null;
                    // The two sub-modes pass different pairs: taps and question count for guess
                    // the logo, question count and right answers for true or false.
                    if (QuizUtils.subMode == 1)
                        resultsDialog = ResultsDialogFragment.newInstance(answeredCount, questionCount);
                    else if (QuizUtils.subMode == 2)
                        resultsDialog = ResultsDialogFragment.newInstance(questionCount, correctCount);
                    resultsDialog.show(getChildFragmentManager(), "quiz results");
                } else
                    handler.postDelayed(new RefreshQuizRunnable(QuizFragment.this), QuizUtils.getStopTimeBeforeNextQuestion(getActivity()));

            } else {
                // Only this button is disabled, so in free guess-the-logo the player can keep
                // tapping the other choices for the same logo.
                selectedButton.setEnabled(false);
                QuizUtils.playSound(3, getActivity());

                if (QuizUtils.mode != 1) signImageView.startAnimation(shakeAnimation);

                answerView.setText(getString(R.string.incorrect_answer));
                answerView.setTextColor(getResources().getColor(R.color.incorrect_answer));

                if (QuizUtils.mode == 1) {
                    receivedPointsView.startAnimation(leftToRightAnimation);
                    int points = -1 * ((QuizUtils.subMode == 1 ? 60 : (QuizUtils.subMode == 2 ? 80 : 0)));
                    receivedPointsView.setText(String.valueOf(points));
                    scoreHolder.value += points;
                    receivedPointsView.setTextColor(getResources().getColor(R.color.incorrect_answer));
                }

                // Competitive and true-or-false take one answer per question, so all choices are
                // locked and the right answer is shown before moving on; free guess-the-logo skips
                // this block and stays on the question.
                if (QuizUtils.mode == 1 || QuizUtils.subMode == 2) {
                    disableAnswerButtons(QuizFragment.this);

                    ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(currentAnswerId, true, "w550", signImageView, getActivity(), null, null, null);

                    if (QuizUtils.subMode == 2) {
                        guessSignView.setTextColor(getResources().getColor(R.color.red_dark));
                        guessSignView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                        guessSignView.setText(Html.fromHtml(getString(R.string.question_text_right_answer, getBrandName(currentAnswerId))));
                    } else if (QuizUtils.mode == 1)
                        for (int i = 0; i < rowCount; ++i)
                            for (int j = 0; j < answerRows[i].getChildCount(); ++j) {
                                // Finds the button whose hint is the right id and colours it; the
                                // break leaves only the inner loop, so later rows are still
                                // scanned.
                                Button button = (Button) answerRows[i].getChildAt(j);
                                if (button.getHint().toString().equals(currentAnswerId)) {
                                    button.setBackgroundColor(getResources().getColor(R.color.correct_answer));
                                    break;
                                }
                            }

                    // Coloured after the loop so the tapped button shows the wrong-answer colour.
                    selectedButton.setBackgroundColor(getResources().getColor(R.color.incorrect_answer));

                    // Free true-or-false ends at the last question; competitive keeps posting the
                    // next question until the timer fires.
                    if (QuizUtils.mode == 1 || answeredCount != questionCount)
                        handler.postDelayed(new RefreshQuizRunnable(QuizFragment.this), QuizUtils.getStopTimeBeforeNextQuestion(getActivity()));
                    else {
                        adManager.showInterstitial();

                        DialogFragment resultsDialog = ResultsDialogFragment.newInstance(questionCount, correctCount);
                        resultsDialog.show(getChildFragmentManager(), "quiz results");
                    }
                }
            }

            // Refreshes the score line after every tap in competitive mode, right or wrong.
            if (QuizUtils.mode == 1)
                currentScoreView.setText(getResources().getString(R.string.current_score, scoreHolder.value));
        }
    };

    /**
     * Locks the answer buttons: every button of the rowCount visible rows for guess the logo, or
     * just the yes and no buttons of the first row for true or false.
     */
    public static void disableAnswerButtons(QuizFragment fragment) {
        if (QuizUtils.subMode == 1)
            for (int i = 0; i < fragment.rowCount; ++i) {
                LinearLayout row = fragment.answerRows[i];
                for (int j = 0; j < row.getChildCount(); ++j)
                    row.getChildAt(j).setEnabled(false);
            }
        else if (QuizUtils.subMode == 2) {
            fragment.answerRows[0].getChildAt(0).setEnabled(false);
            fragment.answerRows[0].getChildAt(1).setEnabled(false);
        }
    }

    /**
     * Looks up b_name_en for the id in the table named by QuizUtils.category and trims it. With
     * several matching rows the last one read wins, and with none it returns an empty string.
     */
    public final String getBrandName(String brandId) {
        String brandName = "";

        getActivity().getApplicationContext();
        Cursor cursor = database.query(QuizUtils.category, new String[]{"b_name_en"}, "b_id = ?", new String[]{brandId}, null, null, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast())
            do {
                brandName = cursor.getString(0);
                brandName = brandName.trim();
            } while (cursor.moveToNext());
        cursor.close();

        return brandName;
    }

    /**
     * Shuffling and then removing index 0 takes a random remaining id, so each id leaves
     * questionIds as it is asked.
     */
    public final void showQuestion() {
        Collections.shuffle(questionIds);
        currentAnswerId = questionIds.remove(0);
        answerView.setText("");

        // Free guess-the-logo numbers by correctCount because wrong taps stay on the same
        // question; e.g. after 3 right answers and 2 wrong taps the label reads question 4.
        if (QuizUtils.mode == 1) questionsNumberView.setText(getResources().getString(R.string.question_competitive, answeredCount + 1));
        else if (QuizUtils.mode == 2) questionsNumberView.setText(getResources().getString(R.string.question, (QuizUtils.subMode == 2 ? answeredCount : correctCount) + 1, questionCount));

        ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(currentAnswerId, false, "w550", signImageView, getActivity(), null, null, null);

        if (QuizUtils.subMode == 1) {
            // Moving the right id to the end keeps it out of the first size-1 slots, so those
            // slots hold only wrong choices.
            Collections.shuffle(allBrandIds);
            int i = allBrandIds.indexOf(currentAnswerId);
            allBrandIds.add(allBrandIds.remove(i));
            Button button;
            List<Button> buttons = new ArrayList<>();
            for (i = 0; i < rowCount; ++i)
                for (int j = 0; j < answerRows[i].getChildCount(); ++j) {
                    button = (Button) answerRows[i].getChildAt(j);
                    // A button is filled only while a wrong choice exists for its slot i*3+j; e.g.
                    // 9 buttons and 5 brands give wrong ids at slots 0 to 3, so four buttons are
                    // shown and five are hidden.
                    if (allBrandIds.size() - 1 > i * 3 + j) {
                        button.setEnabled(true);
                        button.setVisibility(View.VISIBLE);

                        button.setBackground(getResources().getDrawable(R.drawable.answer_button_shape_old_modes));

                        button.setText(getBrandName(allBrandIds.get(i * 3 + j)));
                        button.setHint(allBrandIds.get(i * 3 + j));
                        buttons.add(button);
                    } else {
                        button.setEnabled(false);
                        button.setText("");
                        button.setVisibility(View.GONE);
                    }
                }
            // One shown button, picked at random, is overwritten with the right name and id, so
            // the choices contain it once. This needs at least two brands, because buttons must be
            // non-empty for nextInt.
            button = buttons.get(random.nextInt(buttons.size()));
            button.setText(getBrandName(currentAnswerId));
            button.setHint(currentAnswerId);
        } else if (QuizUtils.subMode == 2) {
            // Both buttons are re-enabled and restyled, since the previous answer disabled and
            // coloured them.
            answerRows[0].getChildAt(0).setEnabled(true);
            answerRows[0].getChildAt(0).setBackground(getResources().getDrawable(R.drawable.answer_button_shape_old_modes));
            answerRows[0].getChildAt(1).setEnabled(true);
            answerRows[0].getChildAt(1).setBackground(getResources().getDrawable(R.drawable.answer_button_shape_old_modes));

            guessSignView.setTextColor(getResources().getColor(R.color.captions_colors_in_old_game_modes));
            guessSignView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

            // Half the time the statement shows the true name and the yes button holds the right
            // id. Otherwise another brand's name is shown and the no button holds it; the other
            // button gets the hint "-1".
            if (random.nextInt(2) == 0) {
                guessSignView.setText(Html.fromHtml(getString(R.string.question_text, getBrandName(currentAnswerId))));
                ((Button) answerRows[0].getChildAt(0)).setHint(currentAnswerId);
                ((Button) answerRows[0].getChildAt(1)).setHint("-1");
            } else {
                getActivity().getApplicationContext();
                // The first row of the other brands in random order serves as a random wrong name.
                Cursor cursor = database.query(QuizUtils.category, new String[]{"b_name_en"}, "b_id != ?", new String[]{currentAnswerId}, null, null, "RANDOM()");
                cursor.moveToFirst();
                String brandName = cursor.getString(0);
                brandName = brandName.trim();
                cursor.close();
                guessSignView.setText(Html.fromHtml(getString(R.string.question_text, brandName)));
                ((Button) answerRows[0].getChildAt(0)).setHint("-1");
                ((Button) answerRows[0].getChildAt(1)).setHint(currentAnswerId);
            }
        }
    }

    /**
     * Starts a round: loads every id of the category in random order, resets the counters, builds
     * questionIds and shows the first question.
     */
    public void startNewGame() {
        allBrandIds.clear();
        Cursor cursor = database.query(QuizUtils.category, new String[]{"b_id"}, null, null, null, null, "RANDOM()");
        cursor.moveToFirst();
        if (!cursor.isAfterLast())
            do
                allBrandIds.add(cursor.getString(0));
            while (cursor.moveToNext());
        cursor.close();

        correctCount = answeredCount = 0;
        questionIds.clear();

        if (QuizUtils.mode == 1)
            questionIds = new ArrayList<>(allBrandIds);
        else if (QuizUtils.mode == 2) {
            // Competitive draws from all brands, so its round length is set by the timer rather
            // than by a count.
            int sizeOfAllBrands = allBrandIds.size();
            // E.g. configured 10 with 40 brands gives 10 questions; with 6 brands it gives 6.
            questionCount = sizeOfAllBrands < configuredQuestionCount ? sizeOfAllBrands : configuredQuestionCount;
            int questionNumber = 1;
            // Rejection sampling: a random index that hits an id already chosen is retried. The
            // loop ends with questionCount distinct ids, since questionCount is capped at the
            // number of brands above.
            while (questionNumber <= questionCount) {
                int i = random.nextInt(sizeOfAllBrands);
                String brandId = allBrandIds.get(i);
                if (!questionIds.contains(brandId)) {
                    questionIds.add(brandId);
                    questionNumber++;
                }
            }
        }

        // The score reset and timer start happen only in competitive mode, the only mode where
        // countDownTimer exists.
        if (QuizUtils.mode == 1) {
            scoreHolder.value = 0;
            currentScoreView.setText(getResources().getString(R.string.current_score, scoreHolder.value));
            receivedPointsView.setText("");
            countDownTimer.start();
        }

        showQuestion();
    }

    public void configureRows(SharedPreferences sharedPreferences) {
        // All three rows are hidden first, so rows left visible by a previous setting do not
        // linger.
        for (LinearLayout row : answerRows) row.setVisibility(View.GONE);

        if (QuizUtils.subMode == 1) {

            if (QuizUtils.mode == 1) rowCount = 3;
            else if (QuizUtils.mode == 2)
                rowCount = Integer.parseInt(sharedPreferences.getString("pref_numberOfChoices", getString(R.string.default_number_of_choices))) / 3;
            for (int i = 0; i < rowCount; ++i) answerRows[i].setVisibility(View.VISIBLE);

        } else if (QuizUtils.subMode == 2) {

            answerRows[0].setVisibility(View.VISIBLE);

            answerRows[1].setEnabled(false);
            answerRows[1].setVisibility(View.GONE);

            answerRows[2].setEnabled(false);
            answerRows[2].setVisibility(View.GONE);

            // True-or-false uses only the first two buttons of row 0 as yes and no; the third is
            // hidden and disabled.
            Button unusedButton = (Button) answerRows[0].getChildAt(2);
            unusedButton.setEnabled(false);
            unusedButton.setText("");
            unusedButton.setVisibility(View.GONE);

            Button yesButton = (Button) answerRows[0].getChildAt(0);
            yesButton.setText(R.string.yes);
            Button noButton = (Button) answerRows[0].getChildAt(1);
            noButton.setText(R.string.no);

            try {
                yesButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                noButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                // Sets margins of 16dp on the outer sides and 6dp between the two buttons; the
                // catch ignores any failure in this styling.
                ViewGroup.MarginLayoutParams yesButtonParams = (ViewGroup.MarginLayoutParams) yesButton.getLayoutParams();
                yesButtonParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                yesButtonParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());

                ViewGroup.MarginLayoutParams noButtonParams = (ViewGroup.MarginLayoutParams) noButton.getLayoutParams();
                noButtonParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
                noButtonParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            } catch (Exception e) { }

        }
    }

    public void readQuestionCountPreference(SharedPreferences sharedPreferences) {
        // Sets both counts from the string preference, parsed as an integer; startNewGame later
        // caps questionCount at the brand count.
        configuredQuestionCount = questionCount = Integer.parseInt(sharedPreferences.getString("pref_numberOfQuestionsFreeMode", getString(R.string.default_number_of_questions_free_mode)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Objects tied to a mode are created only for the mode current at this moment, so the rest
        // of the class repeats the same mode checks before using them.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_quiz, container, false);

        // Opens brands1.db; onDestroy closes the helper.
        dbHelper = new DatabaseHelper(getActivity(), "brands1.db");
        database = dbHelper.getDatabase();

        allBrandIds = new ArrayList<>();
        questionIds = new ArrayList<>();
        random = new SecureRandom();
        handler = new Handler();

        //scores
        currentScoreView = rootView.findViewById(R.id.currentScoreTextView);
        receivedPointsView = rootView.findViewById(R.id.receivedPointsForPreviousAnswerTextView);

        //timer
        timerProgressBar = rootView.findViewById(R.id.timerProgressBar);

        //number of questions
        questionsNumberView = rootView.findViewById(R.id.questionsNumberTextView);

        //sign
        signImageView = rootView.findViewById(R.id.signImageView);
        //scaling image
        signImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zooming opens only in free mode and only once a logo is displayed; the viewer
                // gets the current id with b_is_guessed false.
                if (QuizUtils.mode != 2 || signImageView.getDrawable() == null) return;

                QuizUtils.playSound(1, getActivity().getApplicationContext());
                Intent intent = new Intent(getActivity(), ScaledImageViewer.class);
                intent.putExtra("b_id", currentAnswerId);
                intent.putExtra("b_is_guessed", false);
                startActivity(intent);
            }
        });

        guessSignView = rootView.findViewById(R.id.guessSignTextView);

        answerRows = new LinearLayout[3];
        answerRows[0] = rootView.findViewById(R.id.row1LinearLayout);
        answerRows[1] = rootView.findViewById(R.id.row2LinearLayout);
        answerRows[2] = rootView.findViewById(R.id.row3LinearLayout);

        answerView = rootView.findViewById(R.id.answerTextView);

        // One shared listener on every button; the button's hint tells it which brand was chosen.
        for (LinearLayout row : answerRows)
            for (int i = 0; i < row.getChildCount(); ++i)
                ((Button) row.getChildAt(i)).setOnClickListener(answerClickListener);

        questionsNumberView.setText(getResources().getString(R.string.first_question));

        //config for competitive
        if (QuizUtils.mode == 1) {
            //points
            scoreHolder = new Counter();

            //timer
            timerProgressBar.setMax(60);
            // 61 seconds with 1-second ticks against a bar of 60, so the bar counts down whole
            // seconds; e.g. 45300 ms left shows 45.
            countDownTimer = new CountDownTimer(61000, 1000L) {
                @Override
                public void onTick(long millis) {
                    try {
                        timerProgressBar.setProgress((int) (millis / 1000));
                    } catch (Exception e) { }
                }

                @Override
                public void onFinish() {
                    try {
                        // A next question still waiting for its delay is dropped.
                        handler.removeCallbacksAndMessages(null);
                        // Once time runs out no further answers are taken; the ad and a results
                        // dialog carrying the score under NUMBER_OF_POINTS follow.
                        disableAnswerButtons(QuizFragment.this);

                        //show interstitial ad
                        adManager.showInterstitial();

                        //results dialog
                        DialogFragment resultsDialog = new ResultsDialogFragment();
                        Bundle arguments = new Bundle();
                        arguments.putInt("NUMBER_OF_POINTS", scoreHolder.value);
                        resultsDialog.setArguments(arguments);
                        resultsDialog.show(getChildFragmentManager(), "quiz results");

                        //send score to leaderboards
                        int leaderboardId = -1;
                        // Index 0 picks the guess-the-logo leaderboard and index 1 the
                        // true-or-false one.
                        switch (GameModeResolver.resolveIndex(QuizUtils.subMode)) {
                            //guess the logo
                            case 0:
                                leaderboardId = R.string.leaderboard_guess_the_logo;
                                break;
                            //true or false
                            case 1:
                                leaderboardId = R.string.leaderboard_true_or_false;
                                break;
                        }
                        l5.d_2 client = h6.d_2.a(getActivity(), a_2.b(getActivity()));
                        // The final score is sent as a long with the leaderboard name; any
                        // exception raised anywhere in onFinish is ignored by the catch.
                        client.doWrite(new h6.j_2(getString(leaderboardId), (long) scoreHolder.value));

                    } catch (Exception e) { }
                }
            };

            //anim
            leftToRightAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.left_to_right);
            rightToLeftAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left);
        } else if (QuizUtils.mode == 2) {
            //timer
            timerProgressBar.setVisibility(View.GONE);
            //points
            currentScoreView.setVisibility(View.GONE);
            receivedPointsView.setVisibility(View.GONE);
            //anim
            shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        }

        //ads
        AdLoader adLoader;
        // Yandex serves the interstitial when isRussianLocale returns true. Otherwise AdMob is
        // used, with a block chosen by mode and sub-mode index, and block1 for any other index.
        if (AdsInitializer.isRussianLocale(getActivity()))
            adLoader = new YandexInterstitial(getActivity(), getString(R.string.yandex_interstitial_ads));
        else {
            int mobileAdsBlockId = R.string.mobile_ads_block1_id;
            if (QuizUtils.mode == 2)
                switch (GameModeResolver.resolveIndex(QuizUtils.subMode)) {
                    //guess the logo
                    case 0:
                        mobileAdsBlockId = R.string.mobile_ads_block2_id;
                        break;
                    //true or false
                    case 1:
                        mobileAdsBlockId = R.string.mobile_ads_block3_id;
                        break;
                }
            else if (QuizUtils.mode == 1)
                switch (GameModeResolver.resolveIndex(QuizUtils.subMode)) {
                    //guess the logo
                    case 0:
                        mobileAdsBlockId = R.string.mobile_ads_block5_id;
                        break;
                    //true or false
                    case 1:
                        mobileAdsBlockId = R.string.mobile_ads_block6_id;
                        break;
                }
            adLoader = new AdMobInterstitial(getActivity(), getString(mobileAdsBlockId));
        }

        AdRequestFactory requestFactory = new AdRequestFactory(getActivity());
        // This is the manager reached by the showInterstitial calls at the end of a round.
        adManager = new AdManager(getActivity(), requestFactory, adLoader);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Removes pending question posts so no RefreshQuizRunnable runs after destruction, cancels
        // the timer only where it exists, and ignores errors from cancel or close.
        super.onDestroy();
        // A next question still waiting for its delay is dropped.
        handler.removeCallbacksAndMessages(null);
        if (QuizUtils.mode == 1) try { countDownTimer.cancel(); } catch (Exception e) { }
        try { dbHelper.close(); } catch (Exception e) { }
    }
}
