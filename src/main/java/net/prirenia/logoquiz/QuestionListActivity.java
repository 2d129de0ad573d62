/*
 * Shows one level of the quiz as a list of rows, three question slots per row and fifteen
 * questions per level. onCreate reads the start level from the intent, counts the category's
 * questions once and sets up the buttons. loadLevelQuestions rebuilds the rows from the database
 * and runs on every resume, on reload and after a level change. levelNavigationListener moves
 * currentLevel up or down only when the target level is in range and open; otherwise it shakes the
 * pressed button.
 */
package net.prirenia.logoquiz;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.quiz.AdRequestFactory;
import app.quiz.DatabaseHelper;
import app.quiz.QuestionItem;
import app.quiz.QuestionListAdapter;
import app.quiz.QuizConstants;
import app.quiz.QuizUtils;

public class QuestionListActivity extends AppCompatActivity implements QuizConstants {

    public TextView levelNumberView;
    public ImageButton previousLevelButton;
    public ImageButton nextLevelButton;
    public FloatingActionButton reloadButton;
    public ListView questionListView;
    /**
     * Counted once in onCreate; question numbers above it are shown as empty slots.
     */
    public int questionCount;
    /**
     * Starts from the "level_number" extra, or 1 if it is missing; it changes only through
     * levelNavigationListener.
     */
    public int currentLevel;
    public Animation shakeAnimation;
    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;
    public AdRequestFactory coinsController;

    //вызывается при создании основной активности
    @Override
    public void onCreate(Bundle bundle) { //bundle - для сохранения или восстановл. состояния активности
        super.onCreate(bundle);

        requestWindowFeature(Window.FEATURE_NO_TITLE); // убираем заголовок с названием приложения и менюшкой
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }

        setContentView(R.layout.activity_question_list);//устанавливаем макет

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //устанавливаем книжную ориентацию экрана

//получаем экземпляр DatabaseHelper
        databaseHelper = new DatabaseHelper(QuestionListActivity.this, "brands1.db");
        // One connection serves the list queries and the level checks, and onDestroy closes it.
        database = databaseHelper.getDatabase();

        ImageButton backToLevelListButton = findViewById(R.id.backToLevelListImageButton);
        backToLevelListButton.setOnClickListener(new View.OnClickListener() {
            // реагируем на нажатие кнопки возврата к списку уровней
            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, getApplicationContext());
                finish(); //закрываем данную активность
            }
        });

        levelNumberView = findViewById(R.id.levelNumberTextView);
        previousLevelButton = findViewById(R.id.previousLevelImageButton);
        previousLevelButton.setOnClickListener(levelNavigationListener);
        nextLevelButton = findViewById(R.id.nextLevelImageButton);
        nextLevelButton.setOnClickListener(levelNavigationListener);

        questionListView = findViewById(R.id.questionListListView); //инициализируем questionListView

        reloadButton = findViewById(R.id.reloadImagesInQuestionListFloatingActionButton);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            // реагируем на нажатие кнопки "Перезагрузить изображения для вопросов"
            @Override
            public void onClick(View v) {
                QuizUtils.playSound(1, getApplicationContext());
                // The button is hidden before reloading and is passed to the adapter again in
                // loadLevelQuestions.
                reloadButton.hide();
                loadLevelQuestions();
            }
        });

        Intent receivedIntent = getIntent();

        currentLevel = receivedIntent.getIntExtra("level_number", 1);//текущий уровень


        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

        questionCount = QuizUtils.countItems(database, QuizUtils.category);

        coinsController = new AdRequestFactory(this);

    }

    /**
     * Builds the rows for currentLevel and replaces the list adapter. For each slot it reads b_id
     * and b_is_guessed for one b_number_in_quiz and wraps them in a QuestionItem; numbers above
     * questionCount become null.
     */
    public final void loadLevelQuestions() {

        //двигаемся на соответствующий уровень

        levelNumberView.setText(getString(R.string.level_name) + " " + currentLevel);

        List<QuestionItem[]> questionSubLists = new ArrayList<QuestionItem[]>();
        //на каждом "уровне" игры по 15 вопросов, по 3 в строке
        int questionNumber;
        int numberOfItems = QuizUtils.getItemCountOnPage(currentLevel, database, QuizUtils.category);
        // Rounds up so a partial last row is still shown: 13 items on a page give ceil(13 / 3.0) =
        // 5 rows.
        int levelRowsNumber = (int) Math.ceil(numberOfItems / (double) 3);
        for (int rowIndex = 0; rowIndex < levelRowsNumber; rowIndex++) {
            QuestionItem[] row = new QuestionItem[3];
            boolean isGuessed;
            for (int columnIndex = 0; columnIndex < 3; columnIndex++) {
                // Question number for a slot: on level 2, row 1, column 2 it is 1*3 + 1*15 + 1 + 2
                // = 21; level 1, row 0, column 0 is question 1.
                questionNumber = rowIndex * 3 + (currentLevel - 1) * 15 + 1 + columnIndex;
                if (questionNumber <= questionCount) { //отображаем данный вопрос, только если он уже добавлен для игры
                    Cursor cursor = database.rawQuery("select b_id, b_is_guessed from " +
                            QuizUtils.category + " where b_number_in_quiz" + " = " + questionNumber, null);
                    // Each number up to questionCount is expected to have a row, since values are
                    // read right after moving to the first row.
                    cursor.moveToFirst(); //перемещаемся в первую строку (хотя в нашем случае в cursor только 1 строка)
                    int imageId = cursor.getInt(0);
                    // The flag counts as guessed only when it is exactly 1.
                    isGuessed = cursor.getInt(1) == 1;
                    cursor.close();
                    row[columnIndex] = new QuestionItem(imageId, questionNumber, isGuessed);
                } else { //не показываем вопрос, т.к. он ещё не добавлен для игры
                    row[columnIndex] = null;
                }
            }
            questionSubLists.add(row);
        }

        QuestionListAdapter questionListAdapter = new QuestionListAdapter(questionSubLists,
                this, this, reloadButton);
        // A fresh adapter is set on each call, so the list always shows the current level and the
        // current guessed flags.
        questionListView.setAdapter(questionListAdapter);
    }


    //вызывается при возобновлении работы игры
    @Override
    public void onResume() {
        super.onResume(); //вызываем реализацию метода onResume
        // Loading here rather than in onCreate rereads the guessed flags each time the screen
        // comes back into view.
        loadLevelQuestions();

    }

    /**
     * Shared by the previous and next buttons; the button it receives sets the direction, and any
     * other view keeps the same level.
     */
    public View.OnClickListener levelNavigationListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int newLevel = currentLevel;
            if (v == previousLevelButton) {
                newLevel -= 1;
            } else if (v == nextLevelButton) {
                newLevel += 1;
            }
            // A level is refused if it is below 1, above the page count, or locked. Because &&
            // binds tighter than ||, locked means that either the category is not Brand or not all
            // levels are unlocked, and also that getNextOffset gives a nonzero value for the
            // guessed count.
            if (newLevel < 1 || newLevel > QuizUtils.getPageCount(database, QuizUtils.category)
                    || (QuizUtils.isNotBrandCategory() || !coinsController.isAllLevelsUnlocked())
                    && QuizUtils.getNextOffset(newLevel, QuizUtils.countGuessedItems
                    (database, QuizUtils.category)) != 0
            ) {
                QuizUtils.playSound(3, getApplicationContext());
                v.startAnimation(shakeAnimation); //встряхиваем кнопки переключения уровней
            } else {
                QuizUtils.playSound(1, getApplicationContext());
                // currentLevel changes only after the checks pass, so a refused press leaves the
                // level as it was.
                currentLevel = newLevel;
                loadLevelQuestions(); //загружаем вопросы нового уровня
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy(); //вызов версии суперкласса
        try {
            // Failures while closing the helper are ignored, so shutdown continues.
            databaseHelper.close();
        } catch (Exception ignored) {
        }
    }
}
