package net.prirenia.logoquiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

import app.quiz.QuizUtils;

/**
 * Hosts QuizFragmentSeveralPictures, restarts its game when quiz preferences change, and fills its
 * four picture views with placeholder parts once their sizes are known.
 */
public class MainActivitySeveralPictures extends AppCompatActivity {
    //по умолчанию приложение работает только в книжной ориентации,
    //на больших экранах разрешаем и альбомную
    public boolean forcePortraitOrientation = true;

    // вызывается при создании основной активности
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView below; requesting them
        // afterwards makes Android throw.
        if (QuizUtils.mode == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE); // убираем заголовок с названием приложения и менюшкой
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            try {
                // Full-screen mode may have no support action bar, so a failure to hide it is
                // ignored.
                getSupportActionBar().hide();
            } catch (Exception ignored) {
            }
        }
        setContentView(R.layout.activity_main_several_pictures);


        // Outside mode 1 the action bar stays visible with an up arrow, which
        // onOptionsItemSelected handles as android.R.id.home.
        if (QuizUtils.mode != 1) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }


        // With readAgain false, defaults are written only on the first run and never overwrite
        // values the user has set.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false); //установка значений настроек по умолчанию
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The listener lives in a field because SharedPreferences keeps listeners only weakly; a
        // local instance could be collected and stop firing.
        prefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener);


        //если телефон с большим экраном, то можно разрешить альбомную ориентацию
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        // Only large and xlarge screens may rotate; every other size stays locked to portrait
        // below.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            this.forcePortraitOrientation = false;
        }


        if (this.forcePortraitOrientation) {
            //Устанавливаем книжную ориентацию экрана, так как экран небольшой
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is true at creation and is set again by any preference change, so the first
        // start and every return from settings begin a fresh game.
        if (pendingStartRefresh) {
            //указываем кол-во вопросов и вариантов ответов в новой игре и перезагружаем вопросы с учетом изменений
            QuizFragmentSeveralPictures questionFragment =
                    (QuizFragmentSeveralPictures) getFragmentManager().findFragmentById(R.id.quizFragmentSeveralPictures);
            // Both counts are re-read from preferences before startNewGame so the new game uses
            // the current values.
            questionFragment.applyQuestionCount(PreferenceManager.getDefaultSharedPreferences(this));
            questionFragment.applyRowCount(PreferenceManager.getDefaultSharedPreferences(this));
            questionFragment.startNewGame();

            // Cleared so that an ordinary restart, such as returning from another app, keeps the
            // game in progress.
            pendingStartRefresh = false;
        }
    }

    // вызывается при получении или потере фокуса окном
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // View sizes are read here rather than in onCreate because they are zero until layout.
        // They are re-read on every focus gain, and partImageView1's size is used as the target
        // for all four parts.
        if (hasFocus) {
            QuizFragmentSeveralPictures questionFragment =
                    (QuizFragmentSeveralPictures) getFragmentManager().findFragmentById(R.id.quizFragmentSeveralPictures);
            questionFragment.targetWidth = questionFragment.partImageView1.getWidth();
            questionFragment.targetHeight = questionFragment.partImageView1.getHeight();
            // finished stays true after the first load so later focus changes skip it. The
            // preference listener resets it on restart, and a failed load leaves it false so the
            // next focus gain retries.
            if (!questionFragment.finished) { //картинки-заглушки ещё не загружены
                AssetManager assets = questionFragment.getActivity().getAssets();
                InputStream imageStream = null; // поток картинки
                Drawable sourceImage = null;
                try { //загружаем картинку
                    imageStream = assets.open("question.png");
                    sourceImage = Drawable.createFromStream(imageStream, "question.png");
                    imageStream.close();
                    // Parts 1 to 4 of the same image go to views 1 to 4 in order, each with the
                    // same colour argument.
                    questionFragment.partImageView1.setImageDrawable(questionFragment.cropPart(sourceImage, 1, Color.rgb(71, 63, 180)));
                    questionFragment.partImageView2.setImageDrawable(questionFragment.cropPart(sourceImage, 2, Color.rgb(71, 63, 180)));
                    questionFragment.partImageView3.setImageDrawable(questionFragment.cropPart(sourceImage, 3, Color.rgb(71, 63, 180)));
                    questionFragment.partImageView4.setImageDrawable(questionFragment.cropPart(sourceImage, 4, Color.rgb(71, 63, 180)));
                    questionFragment.finished = true;
                } // конец try
                catch (IOException e) {
                    Log.e("LogoQuiz", "ОШИБКА ЗАГРУЗКИ question.png", e);
                } // конец catch
            }


        }
    }

    // показываем меню, причем только в книжной ориентации
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A menu appears only in mode 2 and only while the real display is taller than wide. For
        // example, 1080x1920 shows it and 1920x1080 does not. Returning false shows no menu.
        if (QuizUtils.mode == 2) {
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            int width = size.x;
            int height = size.y;
            if (width < height) { //вертикальная ориентация экрана
                // надуваем параметры меню из файла res/menu/main.xml
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.main, menu);
                return true;
            }
        }
        return false;
    }

    // обработчик событий этого menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // finish() does not return here; the id matches none of the checks below, so control
        // reaches the superclass call at the end.
        if (item.getItemId() == android.R.id.home) { //нажали на стрелочку возврата, то закрываем активность
            finish();
        }

        if (itemId == R.id.action_settings) { // user нажал на значок настроек
            Intent preferencesIntent = new Intent(this, SettingsActivity.class);
            //создаем явное намерение выполнить SettingsActivity в этом приложении
            startActivity(preferencesIntent); // показываем настройки
            return true; // событие из меню обработано
        } else if (itemId == R.id.action_reset_quiz) { // user нажал на кнопку перезапуска игры
            QuizFragmentSeveralPictures questionFragment =
                    (QuizFragmentSeveralPictures) getFragmentManager().findFragmentById(R.id.quizFragmentSeveralPictures);
            questionFragment.startNewGame(); // перезапуск игры
            return true; // событие из меню обработано
        } else if (itemId == R.id.action_share_applink) {
            // Plain-text share through a chooser, so the user picks the target app each time.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_method)));
            return true;
        }
        return super.onOptionsItemSelected(item); // неизвестный пункт меню, вызываем реализацию по умолчанию
    }

    /**
     * Starts true so the first onStart begins a game.
     */
    public boolean pendingStartRefresh = true;
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                // вызывается в момент изменения настроек
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Set before the key is checked, so even a change ignored below restarts the
                    // game on the next onStart.
                    pendingStartRefresh = true;
                    //указываем, что фрагмент с вопросами нужно перезагрузить
                    QuizFragmentSeveralPictures quizFragment =
                            (QuizFragmentSeveralPictures) getFragmentManager().findFragmentById(R.id.quizFragmentSeveralPictures);
                    // A missing fragment or a null key throws here. The exception is swallowed, so
                    // nothing restarts and no toast is shown.
                    try {
                        if (key.equals("pref_numberOfChoices")) {
                            //указываем кол-во вариантов ответов в новой игре и перезагружаем вопросы с учетом изменений
                            quizFragment.applyRowCount(sharedPreferences);
                            // Reset so the next focus gain loads placeholder parts again for the
                            // new game.
                            quizFragment.finished = false;
                            quizFragment.startNewGame();
                            Toast.makeText(MainActivitySeveralPictures.this,
                                    R.string.restarting_quiz, Toast.LENGTH_SHORT).show();
                        } else if (key.equals("pref_numberOfQuestionsFreeMode")) {
                            //указываем кол-во вопросов в новой игре и перезагружаем вопросы с учетом изменений
                            quizFragment.applyQuestionCount(sharedPreferences);
                            quizFragment.finished = false;
                            quizFragment.startNewGame();
                            Toast.makeText(MainActivitySeveralPictures.this,
                                    R.string.restarting_quiz, Toast.LENGTH_SHORT).show();
                        } else if (key.equals("pref_questionsLanguages")) {
                            quizFragment.finished = false;
                            quizFragment.startNewGame();
                            Toast.makeText(MainActivitySeveralPictures.this,
                                    R.string.restarting_quiz, Toast.LENGTH_SHORT).show();
                        } else {
                            //все остальные настройки перезагружать не требуется
                            return;
                        }

                    } catch (Exception ignored) { //на случай, если фрагмент еще не создан
                    }

                } // конец метода onSharedPreferenceChanged

            }; // конец объекта OnSharedPreferenceChangeListener

}
