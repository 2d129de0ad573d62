package net.prirenia.logoquiz;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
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

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import manager.AdManager;

import app.quiz.AdRequestFactory;
import app.quiz.DatabaseHelper;
import app.quiz.QuizUtils;
import app.quiz.ImageLoader;
import app.quiz.PicturesRefreshTask;
import app.quiz.QuizConstants;
import app.quiz.ResultsDialogFragment;
import app.quiz.Counter;

import app.ads.AdMobInterstitial;
import app.ads.AdsInitializer;
import app.ads.YandexInterstitial;


// фрагмент викторины: логотип разбит на четыре части, которые открываются по нажатию,
// а пользователь выбирает название бренда среди вариантов ответа
public class QuizFragmentSeveralPictures extends Fragment implements QuizConstants
{
    public static final int DEFAULT_VALUE = 0;


    // объявление всех переменных
    //
    // DatabaseHelper объект работает с файлом базы данных и порождает объект database для взаимодействия с данными
    public DatabaseHelper databaseHelper;
    //
    public SQLiteDatabase database;   // interface to the database
    //
    public List<String> candidateIds; // список id кандидатов (включая правильный ответ)
    public List<String> questionIds; // список id вопросов
    public int answeredCount;               // общее количество ответов (правильных и неправильных)
    public int correctCount;                // счетчик правильных ответов
    public SecureRandom random;               // используется для рандомизации последовательности выбора логотипов
    public Handler handler;                   // используется для задержки загрузки следующего вопроса
    // количество рядов выбора ответа
    public int visibleRows;                   // видимое количество рядов
    public Animation shakeAnimation;        // анимация для неверных ответов
    public TextView answerTextView;         // отображает Правильно! или неправильно!
    // вопросов каждой "игры"
    public int questionsPerGame = 10;
    public int totalQuestions = 10;
    // лейаут View для отображения кнопок выбора ответов
    public LinearLayout rowLayouts[];
    // бренд (id бренда) текущего логотипа
    public String currentAnswer;
    public ImageView partImageView1;           // ImageView с первыми 25% изображения
    public ImageView partImageView2;           // ImageView со вторыми 25% изображения
    public ImageView partImageView3;           // ImageView с третьими 25% изображения
    public ImageView partImageView4;           // ImageView с четвёртыми 25% изображения
    public int revealCount = 0;                // количество показанных частей (в режиме "Соревновательный")
    public Counter scoreHolder;             // переменная где будет храниться текущий счёт в режиме "Соревновательный" (в виде класс Counter)
    public Animation leftToRightAnimation;     // анимация перемещения текста вправо (для количества шариков заработанных/потерянных за ответ)
    public Animation rightToLeftAnimation;     // анимация перемещения текста влево (для блямбочек)
    public TextView currentScoreView;          // View для текущего счета (для режима Соревновательный)
    public TextView pointsView;                // View для блямбочек (для режима Соревновательный)
    public CountDownTimer countDownTimer;      // таймер отвечающий за интервал обновления прогрессбарика(для режима Соревновательный)
    public ProgressBar timerProgressBar;       // прогрессбарик который показывает сколько осталось до конца игры (для режима Соревновательный)
    public TextView questionNumberView;        // номер текущего вопроса
    public int targetWidth = 0;                // пиксели ширины целевого View
    public int targetHeight = 0;               // пикселя высоты целевого View
    public boolean finished = false;
    public AdManager adManager;                // interstitial ad manager


    // создаёт View фрагмента и инициализирует его элементы
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_quiz_fragment_several_pictures, container, false);

        // установить взаимодействие с файлом базы данных (порождается объект database)
        databaseHelper = new DatabaseHelper(getActivity(), "brands1.db");
        database = databaseHelper.getDatabase();


        // установить инициализацию итогового списка логотипов (бренды/id) и вопросов
        candidateIds = new ArrayList<String>();
        questionIds = new ArrayList<String>();
        // создать объект random для генерации рандомных чисел
        random = new SecureRandom();
        // инициализировать гандлер
        handler = new Handler();


        // текущий счёт
        currentScoreView = view.findViewById(R.id.currentScoreTextViewSeveralPictures);
        // установить количество блямбочек заработанных/потраченных за ответ
        pointsView = view.findViewById(R.id.receivedPointsForPreviousAnswerTextViewSeveralPictures);
        // инициализировать ProgressBar
        timerProgressBar = view.findViewById(R.id.timerProgressBarSeveralPictures);
        // номер вопроса
        questionNumberView =
                view.findViewById(R.id.questionsNumberTextViewSeveralPictures);

        // инициализировать ImageView для каждой части логотипа
        partImageView1 = view.findViewById(R.id.partImageView1);
        partImageView2 = view.findViewById(R.id.partImageView2);
        partImageView3 = view.findViewById(R.id.partImageView3);
        partImageView4 = view.findViewById(R.id.partImageView4);

        // array of rows
        rowLayouts = new LinearLayout[3];
        rowLayouts[0] = view.findViewById(R.id.row1LinearLayoutSeveralPictures);
        rowLayouts[1] = view.findViewById(R.id.row2LinearLayoutSeveralPictures);
        rowLayouts[2] = view.findViewById(R.id.row3LinearLayoutSeveralPictures);

        // get the displays of correct/incorrect answer
        answerTextView = view.findViewById(R.id.answerTextViewSeveralPictures);

        // установить обработчики нажатия для ImageView
        partImageView1.setOnClickListener(imageClickListener);
        partImageView2.setOnClickListener(imageClickListener);
        partImageView3.setOnClickListener(imageClickListener);
        partImageView4.setOnClickListener(imageClickListener);

        // настройка кнопок выбора ответов
        for (LinearLayout row : rowLayouts)
        {
            for (int column = 0; column < row.getChildCount(); column++)
            {
                Button button = (Button) row.getChildAt(column);
                button.setOnClickListener(answerClickListener);
            }
        }

        // номер вопроса
        questionNumberView.setText(getResources().getString(R.string.first_question));


        //--------------------------------------------------для соревновательного режима
        if (QuizUtils.mode == 1)
        {
            scoreHolder = new Counter();

            // время игры - минута
            int competitiveModeGameDuration = 60;

            // установить прогрессбар и таймер. Таймер идёт на одну секунду дольше времени игры
            timerProgressBar.setMax(competitiveModeGameDuration);
            // The timer runs one second longer than the game so the first tick reports 60 and the
            // bar starts full; with a 1000 ms interval each tick lowers the bar by about one step,
            // e.g. 61000 ms left gives 61, which the bar clamps to its max of 60.
            countDownTimer = new CountDownTimer(competitiveModeGameDuration * 1000 + 1000, 1000)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    // выполняемое действие после очередного истечения таймера: обновление полосы отсчета времени
                    try
                    {
                        // Integer division drops the remainder, so 59999 ms left shows as 59; any
                        // exception here is swallowed so a tick after the view is gone cannot
                        // crash the app.
                        timerProgressBar.setProgress((int) (millisUntilFinished / 1000));
                    }
                    catch (Exception ce)
                    {
                    }
                }

                @Override
                public void onFinish()
                {
                    // это то что произойдёт после окончания таймера
                    try
                    {
                        // Runs once when the minute is over; a pending next question is dropped and
                        // answers and parts are disabled first so no click can change the score
                        // after it has been read for the dialog and the leaderboard.
                        handler.removeCallbacksAndMessages(null);
                        disableAllAnswers(QuizFragmentSeveralPictures.this); // отключить кнопки
                        adManager.showInterstitial(); // здесь показывается реклама

                        // показать итоговый счёт
                        int points = scoreHolder.value;
                        DialogFragment quizResults = new ResultsDialogFragment();
                        Bundle arguments = new Bundle();
                        arguments.putInt("NUMBER_OF_POINTS", points);
                        quizResults.setArguments(arguments);
                        quizResults.show(getChildFragmentManager(), "quiz results");

                        // отправить счёт в таблицу лидеров
                        l5.d_2 leaderboardClient = h6.d_2.a(getActivity(),
                                a_2.b(getActivity()));
                        String leaderboardId = getString(R.string.leaderboard_arcade);
                        long score = scoreHolder.value;
                        // The same score shown in the dialog is written to the arcade leaderboard;
                        // any failure in this block is silently ignored, so the dialog may appear
                        // even if the write fails.
                        leaderboardClient.doWrite(new h6.j_2(leaderboardId, score));
                    }
                    catch (Exception ce)
                    {
                    }
                }
            };

            // загрузить анимации для показа количества блямбочек заработанных/потерянных за ответ
            leftToRightAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.left_to_right);
            rightToLeftAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left);
        }
        //--------------------------------------------------для подготовительного режима
        else if (QuizUtils.mode == 2)
        {
            timerProgressBar.setVisibility(View.GONE);
            currentScoreView.setVisibility(View.GONE);
            pointsView.setVisibility(View.GONE);

            // установка анимации встряхивания для неправильных ответов
            shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        }


        // инициализировать AdManager
        AdLoader loader = null;
        // The interstitial provider depends on locale; outside it the ad block id depends on mode,
        // and any mode other than 1 or 2 falls back to the same block as mode 2.
        if (AdsInitializer.isRussianLocale(getActivity()))
        {
            loader = new YandexInterstitial(getActivity(), getString(R.string.yandex_interstitial_ads));
        }
        else
        {
            loader = new AdMobInterstitial(getActivity(),
                    QuizUtils.mode == 2 ? getString(R.string.mobile_ads_block1_id)
                  : QuizUtils.mode == 1 ? getString(R.string.mobile_ads_block4_id)
                  : getString(R.string.mobile_ads_block1_id));
        }
        adManager = new AdManager(getActivity(), new AdRequestFactory(getActivity()), loader);

        return view;
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // A next question still waiting for its delay is dropped.
        handler.removeCallbacksAndMessages(null);

        // если это игра "Соревновательный", то таймер остановить
        if (QuizUtils.mode == 1)
        {
            // попытка останоивть таймер в любом случае
            try
            {
                // The timer exists only in mode 1; the catch also covers a fragment destroyed
                // before the timer was created.
                countDownTimer.cancel();
            }
            catch (Exception ce)
            {}
        }

        // закрыть базу данных, не обращая внимания на ошибки
        try
        {
            databaseHelper.close(); // закрыть обработчик базы данных
        }
        catch (Exception ce)
        {
        }
    }


    // настройка возможного количества рядов кнопок выбора ответа
    public void applyRowCount(SharedPreferences preferences)
    {
        // All rows are hidden first so a smaller count from settings does not leave earlier rows
        // visible.
        for (LinearLayout row: rowLayouts) // сначала сделать все ряды невидимыми
        {
            row.setVisibility(View.GONE);
        }

        // если режим "Соревновательный", то количество рядов выбора ответов должно быть три
        if (QuizUtils.mode == 1)
        {
                // Competitive mode always uses all three rows, giving up to nine answer buttons.
                visibleRows = 3;
        }
        // если режим "Подготовительный", то количество рядов берётся из настроек (по три варианта в ряду)
        else if (QuizUtils.mode == 2)
        {
            String choices = preferences.getString("pref_numberOfChoices", getString(R.string.default_number_of_choices));
            int numberOfChoices = Integer.parseInt(choices);
            // Each row holds three answers, so the preference is divided by three, e.g. "6" gives
            // 2 rows and "9" gives 3; a value that is not a number throws here, and a value above
            // 9 would index past the three rows below.
            visibleRows = numberOfChoices / 3;
        }


        // visibleRows keeps its earlier value when the mode is neither 1 nor 2.
        for (int row = 0; row < visibleRows; row++)
        {
            rowLayouts[row].setVisibility(View.VISIBLE);
        }
    }

    // задаёт количество вопросов подготовительного режима из настроек
    public void applyQuestionCount(SharedPreferences preferences)
    {
        // The preference is stored as a string and parsed here; a non-numeric value throws
        // NumberFormatException.
        questionsPerGame = Integer.parseInt(preferences.getString("pref_numberOfQuestionsFreeMode", getString(R.string.default_number_of_questions_free_mode)));

        totalQuestions = questionsPerGame;
    }


    // returns the brand name of the image
    public final String getBrandName(String brandId) {
        // обращение к контексту приложения; результат не используется
        getActivity().getApplicationContext();

        // create a SQL query for a single brand's name
        Cursor cursor = database.query(QuizUtils.category, new String[] {"b_name_en"},
                "b_id = ?", new String[] {brandId}, null, null, null);

        // An unknown id leaves the name empty; with several matching rows the last one wins.
        String brandName = "";

        // moveToFirst on an empty cursor leaves it after the last row, so the loop below does not
        // run.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            brandName = cursor.getString(0).trim();
            cursor.moveToNext();
        }
        cursor.close(); // close the cursor
        // return the brand name
        return brandName;
    }

    // вызывается когда начинается новая игра
    public void startNewGame()
    {
        // A next question still waiting from the previous game is dropped.
        handler.removeCallbacksAndMessages(null);
        // clear out logos array list
        candidateIds.clear();

        // select ids of all possible correct answers for the quiz
        Cursor cursor = database.query(QuizUtils.category,
                new String[]{"b_id"}, null, null, null, null, "RANDOM()");

        cursor.moveToFirst();

        // Ids listed in QuizConstants.guessedQuestionIds never become candidates or questions; the
        // comparison is on integers, so each stored b_id must parse as an int or this throws.
        List<Integer> idsOfWrongOnHandLogos = Arrays.asList(QuizConstants.guessedQuestionIds);

        // проходим по всем строкам курсора и добавляем id бренда в список id логотипов
        while (!cursor.isAfterLast()) {

            int idOfTry = Integer.parseInt(cursor.getString(0)); // проверяемый id

            if (!idsOfWrongOnHandLogos.contains(Integer.parseInt(cursor.getString(0))))
            {
                candidateIds.add(cursor.getString(0));
            }
            cursor.moveToNext();
        }
        cursor.close(); // close the cursor

        correctCount = 0; // reset the number of correct answers made
        answeredCount = 0; // reset the total number of questions answered

        // In mode 1 the list is replaced by a full copy of the candidates, so every allowed logo
        // can come up until the timer stops the game.
        questionIds.clear(); // заново формировать список логотипов (бренды)
        // если режим - "Соревновательный" (1)
        if (QuizUtils.mode == 1)
        {
            // то использовать все доступные логотипы
            questionIds = new ArrayList<String>(candidateIds);
        }
        // если режим - "Подготовительный" (2)
        else if (QuizUtils.mode == 2)
        {
            // Limits the game to the number of available logos so the loop below can always find
            // enough distinct ids and ends.
            if (candidateIds.size() < questionsPerGame)
            {
                // если брендов в списке меньше выбранного в настройках количества вопросов, то в игру встанет
                // максимально возможное количество брендов, которое имеется в списке
                totalQuestions = candidateIds.size();
            }
            else
            {
                // иначе в игру пойдет выбранное количество вопросов
                totalQuestions = questionsPerGame;
            }

            // добавление id логотипов в список вопросов
            for (int questionNumber = 1; questionNumber <= totalQuestions; )
            {
                // выбираем очередной рандомный id из всех возможных
                int randomIndex = random.nextInt(candidateIds.size());
                String newQuestion = candidateIds.get(randomIndex);

                // если этот id ещё не был добавлен в вопросы, то добавляем сейчас
                if ( ! questionIds.contains(newQuestion) )
                {
                    questionIds.add(newQuestion);
                    questionNumber++;
                }
            }
        }


        // если это режим "Соревновательный"
        if (QuizUtils.mode == 1)
        {
            // записать в ноль счёт
            scoreHolder.value = 0;
            currentScoreView.setText(getResources().getString(R.string.current_score, scoreHolder.value));
            // обнулить количество заработанных за последний ответ блямбочек
            pointsView.setText("");
            // запустить обновление таймера
            countDownTimer.start();
        }

        // Relies on questionIds being non-empty; an empty list makes the first remove(0) throw.
        showNextQuestion(); // загрузить первый вопрос
    }


    // crops corresponding to partNumber part of original drawable and scales it in order scaled bitmap maximally fit to
    // targetWidth/targetHeight, according to targetWidth/targetHeight
    // targetWidth/targetHeight must be setted, otherwise part never will be scaled
    // backgroundColor -1 means no background fill
    public final Drawable cropPart(Drawable original, int partNumber, int backgroundColor)
    {
        // Expects a BitmapDrawable; any other drawable type throws ClassCastException here.
        Bitmap origBitmap = ((BitmapDrawable) original).getBitmap();
        int origBitmapWidth = origBitmap.getWidth();
        int origBitmapHeight = origBitmap.getHeight();
        // Odd sizes put the extra pixel into parts 2 and 4, e.g. width 101 gives 50 for part 1 and
        // 51 for part 2, so the four parts together always cover the whole bitmap.
        int origBitmapHalfWidth = origBitmapWidth / 2;
        int origBitmapHalfHeight = origBitmapHeight / 2;

        Bitmap partBitmap = null;
        // Parts are numbered 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right; any other
        // number leaves partBitmap null and throws below.
        switch (partNumber)
        {
            case 1:
                partBitmap = Bitmap.createBitmap(origBitmap, 0, 0,
                                                 origBitmapHalfWidth, origBitmapHalfHeight);
                break;
            case 2:
                partBitmap = Bitmap.createBitmap(origBitmap, origBitmapHalfWidth, 0,
                                                origBitmapWidth - origBitmapHalfWidth, origBitmapHalfHeight);
                break;
            case 3:
                partBitmap = Bitmap.createBitmap(origBitmap, 0, origBitmapHalfHeight,
                                                 origBitmapHalfWidth, origBitmapHeight - origBitmapHalfHeight);
                break;
            case 4:
                partBitmap = Bitmap.createBitmap(origBitmap, origBitmapHalfWidth, origBitmapHalfHeight,
                                                 origBitmapWidth - origBitmapHalfWidth, origBitmapHeight - origBitmapHalfHeight);
                break;
        }

        // Without a known target size the raw quarter is returned unscaled.
        if ((targetWidth != 0) && (targetHeight != 0))
        {
            double scaledPartWidth = partBitmap.getWidth();
            double scaledPartHeight = partBitmap.getHeight();

            // наращиваем половинку логотипа чтобы бьла равна или больше targetWidth/targetHeight
            if (scaledPartWidth < targetWidth)
            {
                double multiplicator = targetWidth / scaledPartWidth;
                scaledPartWidth *= multiplicator;
                scaledPartHeight *= multiplicator;
            }
            if (scaledPartHeight < targetHeight)
            {
                double multiplicator = targetHeight / scaledPartHeight;
                scaledPartWidth *= multiplicator;
                scaledPartHeight *= multiplicator;
            }

            // уменьшаем половинку логотипа чтобы она поместилась в targetWidth/targetHeight
            if (scaledPartWidth > targetWidth)
            {
                double divider = scaledPartWidth / targetWidth;
                scaledPartWidth /= divider;
                scaledPartHeight /= divider;
            }
            if (scaledPartHeight > targetHeight)
            {
                double divider = scaledPartHeight / targetHeight;
                scaledPartWidth /= divider;
                scaledPartHeight /= divider;
            }

            // Truncation can leave the part one pixel short of the target, so the canvas below may
            // show a thin strip of background.
            int scaledPartIntWidth = (int) scaledPartWidth;
            int scaledPartIntHeight = (int) scaledPartHeight;

            partBitmap = Bitmap.createScaledBitmap(partBitmap, scaledPartIntWidth, scaledPartIntHeight, true);

            Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // painting Canvas to some color
            if (backgroundColor != -1)
            {
                Paint paint = new Paint();
                paint.setColor(backgroundColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPaint(paint);
            }

            // Each part is pushed into the corner that meets the centre of the whole logo, so the
            // four views placed in a 2x2 grid join without gaps in the middle.
            switch (partNumber)
            {
                case 1:
                    canvas.drawBitmap(partBitmap, targetWidth - partBitmap.getWidth(), targetHeight - partBitmap.getHeight(), null);
                    break;
                case 2:
                    canvas.drawBitmap(partBitmap, 0, targetHeight - partBitmap.getHeight(), null);
                    break;
                case 3:
                    canvas.drawBitmap(partBitmap, targetWidth - partBitmap.getWidth(), 0, null);
                    break;
                case 4:
                    canvas.drawBitmap(partBitmap, 0, 0, null);
                    break;
            }

            // The returned bitmap is always exactly targetWidth by targetHeight when a target size
            // is set.
            return new BitmapDrawable(getResources(), bitmap);
        }
        else
        {
            return new BitmapDrawable(getResources(), partBitmap);
        }
    }


    // загрузить следующий вопрос
    public final void showNextQuestion()
    {
        // Shuffling before each removal makes the next question random; remove(0) throws once the
        // list is empty.
        Collections.shuffle(questionIds); // re-shuffle the questionIds
        currentAnswer = questionIds.remove(0); // update currentAnswer
        answerTextView.setText(""); // clear the answerTextView

        if (QuizUtils.mode == 1)
        {
            // set current question text number
            questionNumberView.setText(getResources().getString(R.string.question_competitive, answeredCount + 1));
            //----------работа с количестовом показанных частей (в режиме соревновательный)
            revealCount = 0;
        }
        else if (QuizUtils.mode == 2)
        {
            // set current question text number
            questionNumberView.setText(getResources().getString(R.string.question, correctCount + 1, totalQuestions));
        }


        // в любом случае нужно свернуть изображение до вопросительного знака
        AssetManager assets = getActivity().getAssets();
        try
        {
            InputStream drawableStream = assets.open("question.png");
            Drawable question = Drawable.createFromStream(drawableStream, "question.png");
            drawableStream.close();
            // Each part starts as the matching quarter of the question image on a fixed blue
            // background; if the asset cannot be read the previous images stay in place.
            partImageView1.setImageDrawable(cropPart(question, 1, Color.rgb(71, 63, 180)));
            partImageView2.setImageDrawable(cropPart(question, 2, Color.rgb(71, 63, 180)));
            partImageView3.setImageDrawable(cropPart(question, 3, Color.rgb(71, 63, 180)));
            partImageView4.setImageDrawable(cropPart(question, 4, Color.rgb(71, 63, 180)));
        }
        catch (IOException e)
        {
            Log.e("LogoQuiz", "ОШИБКА ЗАГРУЗКИ question.png", e);
        }


        // re-enable image view (которые появляются постепенно)
        partImageView1.setEnabled(true);
        partImageView2.setEnabled(true);
        partImageView3.setEnabled(true);
        partImageView4.setEnabled(true);


        // Shuffling picks random wrong answers; the correct id is then moved to the last index,
        // and buttons only take indices below size - 1, so it never appears as a regular option.
        Collections.shuffle(candidateIds);

        // перенести правильный ответ в конец списка, чтобы он не попал в обычные варианты
        int indexOfCorrectAnswer = candidateIds.indexOf(currentAnswer);  // находит в списке
        // убирает этот элемент из списка
        String correctAnswerId = candidateIds.remove(indexOfCorrectAnswer);
        //
        candidateIds.add(correctAnswerId); // обратно добавляет его в конец списка

        List<Button> answerButtons = new ArrayList<Button>();


        // cycle through the rows
        for (int row = 0; row < visibleRows; row++) // for each row...
        {
            // cycle through columns of the row
            for (int column = 0; column < rowLayouts[row].getChildCount(); column++)
            {
                Button button = (Button) rowLayouts[row].getChildAt(column);

                // A button is shown only while a wrong candidate exists for its slot 3*row+column,
                // e.g. with 5 candidates only slots 0 to 3 are used.
                if ((candidateIds.size() - 1) >
                    (3 * row + column)  ) // if current button should be shown
                {
                    // set button to enabled and show it
                    button.setEnabled(true);
                    button.setVisibility(View.VISIBLE);

                    // Restores the default background, since the previous answer recolours buttons
                    // green or red.
                    button.setBackground(getResources().getDrawable(R.drawable.answer_button_shape_old_modes));

                    // имя бренда из списка
                    String logoName = getBrandName(candidateIds.get(
                            (3 * row + column)));
                    button.setText(logoName);

                    // id бренда хранится в hint
                    button.setHint(candidateIds.get(
                            (3 * row + column)));

                    answerButtons.add(button);
                }
                else
                {
                    button.setEnabled(false);
                    button.setText("");
                    button.setVisibility(View.GONE);
                }
            }
        }



        // correct answer is placed randomly
        Button correctAnswerButton =
                answerButtons.get(random.nextInt(answerButtons.size()));
        correctAnswerButton.setText(getBrandName(currentAnswer));
        correctAnswerButton.setHint(currentAnswer);

    } // end method showNextQuestion



    // обработчик нажатий на ImageView
    public View.OnClickListener imageClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View image)
        {
            QuizUtils.playSound(1, getActivity()); // звук открытия части

            // если режим "Соревновательный"
            if (QuizUtils.mode == 1)
            {
                // Counted only in mode 1, where the reward and penalty depend on how many parts
                // were opened before answering.
                revealCount++; // добавить ещё одну открытую область
            }

            // вызов того изображения, которое спрятано
            Drawable questionOnHands =
                    ImageLoader.getInstance(getActivity().getApplicationContext())
                            .loadLocalDrawable(currentAnswer, false, getActivity());

            //--------------выполнение разных действий для разных View
            switch (image.getId())
            {
                case R.id.partImageView1:
                    partImageView1.setImageDrawable(cropPart(questionOnHands, 1, -1)); // показать 1-ую часть
                    break;
                case R.id.partImageView2:
                    partImageView2.setImageDrawable(cropPart(questionOnHands, 2, -1)); // показать 2-ую часть
                    break;
                case R.id.partImageView3:
                    partImageView3.setImageDrawable(cropPart(questionOnHands, 3, -1)); // показать 3-ую часть
                    break;
                case R.id.partImageView4:
                    partImageView4.setImageDrawable(cropPart(questionOnHands, 4, -1)); // показать 4-ую часть
                    break;
            }
            // Disabling the view stops a second click on the same part from counting again.
            image.setEnabled(false); // disable the opened ImageView
        }
    };

    // disable all visible answer Buttons and all part ImageViews
    public static void disableAllAnswers(QuizFragmentSeveralPictures fragment)
    {
        // Only visible rows are touched; buttons in hidden rows are already disabled or gone.
        for (int row = 0; row < fragment.visibleRows; ++row)
        {
            LinearLayout currentRow = fragment.rowLayouts[row];
            for (int column = 0; column < currentRow.getChildCount(); ++column)
            {
                currentRow.getChildAt(column).setEnabled(false);
            }
        }

        fragment.partImageView1.setEnabled(false);
        fragment.partImageView2.setEnabled(false);
        fragment.partImageView3.setEnabled(false);
        fragment.partImageView4.setEnabled(false);
    }

    // обработчик нажатий на Button (вариант ответа)
    public View.OnClickListener answerClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Button guessButton = ((Button) v);
            answeredCount++; // increment number of questions answered

            // если ответ неправильный
            if (!guessButton.getHint().toString().equals(currentAnswer))
            {
                guessButton.setEnabled(false);
                QuizUtils.playSound(3, getActivity()); // звук неправильного ответа

                //--------------работа с надписью (отображает правильность/неправильность ответа)
                answerTextView.setText(R.string.incorrect_answer); // "Incorrect!"
                answerTextView.setTextColor(getResources().getColor(R.color.incorrect_answer));

                if (QuizUtils.mode != 1)
                {
                    // animate the TextView to make the error message appear
                    answerTextView.startAnimation(shakeAnimation);
                }

                //---для соревновательного режима
                if (QuizUtils.mode == 1)
                {
                    //----------работа с анимацией показа потеренных в ответе блямбочек
                    pointsView.startAnimation(leftToRightAnimation);

                    // штраф зависит от количества открытых частей
                    int points;
                    // Penalty for a wrong answer in quiz type 3: -100 when guessing without
                    // opening any part, otherwise -20, -30, -40 or -50 for one to four opened
                    // parts; other quiz types score 0.
                    if (QuizUtils.subMode == 3)
                    {
                        if (revealCount == 0)
                        {
                            points = -100;
                        }
                        else if (revealCount == 1)
                        {
                            points = -20;
                        }
                        else if (revealCount == 2)
                        {
                            points = -30;
                        }
                        else if (revealCount == 3)
                        {
                            points = -40;
                        }
                        else if (revealCount == 4)
                        {
                            points = -50;
                        }
                        else
                        {
                            points = 0;
                        }
                    }
                    else
                    {
                        points = 0;
                    }
                    scoreHolder.value += points;
                    pointsView.setText(String.valueOf(points));
                    pointsView.setTextColor(getResources()                               // цвет для блямбочек за очередной неправильный ответ
                            .getColor(R.color.incorrect_answer));

                    // disable all answer Buttons
                    disableAllAnswers(QuizFragmentSeveralPictures.this);

                    // показать логотип целиком
                    try
                    {
                        Drawable logo = ImageLoader.getInstance(getActivity().getApplicationContext())
                                .loadLocalDrawable(currentAnswer, true, getActivity());
                        partImageView1.setImageDrawable(cropPart(logo, 1, -1));
                        partImageView2.setImageDrawable(cropPart(logo, 2, -1));
                        partImageView3.setImageDrawable(cropPart(logo, 3, -1));
                        partImageView4.setImageDrawable(cropPart(logo, 4, -1));
                    }
                    catch (Exception e)
                    {
                    }

                    //-------подсвечиваем правильный ответ зелёным цветом
                    for (int i = 0; i < visibleRows; i++)
                    {
                        LinearLayout currentRow = rowLayouts[i];

                        for (int j = 0; j < currentRow.getChildCount(); j++)
                        {
                            Button currentButton = (Button) currentRow.getChildAt(j);
                            if (currentButton.getHint().toString().equals(currentAnswer)) // если кнопка с правильным ответом
                            {
                                currentButton.setBackgroundColor(getResources()
                                        .getColor(R.color.correct_answer));
                                break;
                            }
                        }
                    }

                    //-------помечаем неправильный вариант
                    guessButton.setBackgroundColor(getResources().getColor(R.color.incorrect_answer));

                    //-------перейти к следующему вопросу после задержки
                    handler.postDelayed(new PicturesRefreshTask(QuizFragmentSeveralPictures.this),
                            QuizUtils.getStopTimeBeforeNextQuestion(getActivity()));
                }

            } // end of if

            else // если ответ правильный
            {
                disableAllAnswers(QuizFragmentSeveralPictures.this);
                QuizUtils.playSound(2, getActivity()); // звук правильного ответа

                // показать логотип целиком
                try
                {
                    Drawable logo = ImageLoader.getInstance(getActivity().getApplicationContext())
                            .loadLocalDrawable(currentAnswer, true, getActivity());
                    partImageView1.setImageDrawable(cropPart(logo, 1, -1));
                    partImageView2.setImageDrawable(cropPart(logo, 2, -1));
                    partImageView3.setImageDrawable(cropPart(logo, 3, -1));
                    partImageView4.setImageDrawable(cropPart(logo, 4, -1));
                }
                catch (Exception e)
                {
                }

                // In mode 2 correctCount is the question number shown, so it only advances on
                // correct answers.
                correctCount++; // increment the number of correct answers made
                answerTextView.setText(R.string.correct_answer); // отобразить правильный ответ
                answerTextView.setTextColor(getResources()
                        .getColor(R.color.correct_answer)); // цвет надписи "правильно"

                //---для соревновательного режима
                if (QuizUtils.mode == 1)
                {
                    //----------работа с анимацией показа заработанных в ответе блямбочек
                    pointsView.startAnimation(rightToLeftAnimation);

                    // награда зависит от количества открытых частей
                    int points;
                    // Reward for a correct answer in quiz type 3: 100, 60, 40 or 20 for one to
                    // four opened parts; answering without opening any part gives 0.
                    if (QuizUtils.subMode == 3 && revealCount != 0)
                    {
                        if (revealCount == 1)
                        {
                            points = 100;
                        }
                        else if (revealCount == 2)
                        {
                            points = 60;
                        }
                        else if (revealCount == 3)
                        {
                            points = 40;
                        }
                        else if (revealCount == 4)
                        {
                            points = 20;
                        }
                        else
                        {
                            points = 0;
                        }
                    }
                    else
                    {
                        points = 0;
                    }
                    scoreHolder.value += points;
                    pointsView.setText("+" + points);
                    pointsView.setTextColor(getResources()                               // цвет для блямбочек за очередной правильный ответ
                            .getColor(R.color.correct_answer));
                }

                guessButton.setBackgroundColor(getResources().getColor(R.color.correct_answer));

                //--------------окончание игры (подготовительный режим, все ответы правильные)
                if (QuizUtils.mode != 1 && correctCount == totalQuestions)
                {
                    adManager.showInterstitial();  // здесь показывается реклама

                    ResultsDialogFragment.newInstance(answeredCount, totalQuestions)
                            .show(getChildFragmentManager(), "quiz results");
                }

                //--------------следующий вопрос (если игра не окончена)
                else
                {
                    // загружаем следующий логотип после задержки
                    handler.postDelayed(new PicturesRefreshTask(QuizFragmentSeveralPictures.this),
                            QuizUtils.getStopTimeBeforeNextQuestion(getActivity()));
                }
            }

            //----------работа с счётчиком шариков
            if (QuizUtils.mode == 1)
            {
                // Refreshes the score after both right and wrong answers in mode 1.
                currentScoreView.setText(getResources().getString(R.string.current_score, scoreHolder.value));
            }

        } // end method onClick
   }; // end answerClickListener
}
