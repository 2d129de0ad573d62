/*
 * Builds the main menu screen and keeps its progress display current. onCreate configures
 * purchases, hides the title bar, locks portrait, opens the brands database, requests ad consent,
 * picks a rewarded ad provider by locale and gives each button its listener class. onResume clears
 * saved game state when the stored language is not "en", shows the Brand table's progress,
 * refreshes coins and schedules the daily bonus check. The database opened in onCreate is reused
 * by onResume and closed in onDestroy. coinsController owns the preferences that hold the language
 * and the bonus day.
 */
package net.prirenia.logoquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import c8.ConsentRequestParameters;

import app.template.ConsentCallbacks;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.yandex.mobile.ads.common.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;

import base.AdLoader;

import java.util.Calendar;

import pc.ConsentUpdateListener;

import app.quiz.AdRequestFactory;
import app.quiz.DatabaseHelper;
import app.quiz.GameModeClickListener;
import app.quiz.GameModesMenuClickListener;
import app.quiz.MainMenuPlayClickListener;
import app.quiz.OtherAppsClickListener;
import app.quiz.QuizConstants;
import app.quiz.QuizUtils;
import app.quiz.RateButtonClickListener;
import app.quiz.SettingsClickListener;
import app.quiz.ShopClickListener;

import app.ads.AdMobRewarded;
import app.ads.AdsInitializer;
import app.ads.NoOpInitListener;
import app.ads.YandexRewarded;

public class MainMenuActivity extends AppCompatActivity implements QuizConstants {
    /**
     * Created in onCreate and used in onResume and grantDailyBonus for its prefs, coin balance,
     * dialogs and billing handler, so those must run after onCreate.
     */
    public AdRequestFactory coinsController;
    public TextView guessedCountTextView;
    public TextView percentageTextView;
    public ImageButton rateButton;
    public ImageButton newLevelsButton;
    public ProgressBar progressBar;
    public FirebaseAnalytics analytics;
    /**
     * Stays null unless other code assigns it; onStop only cancels its requests when it is set.
     */
    public RequestQueue otherAppsRequestQueue = null;
    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;

    // вызывается при создании основной активности
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // вызов версии суперкласса


        // инициализируем RevenueCat
        Purchases.setLogLevel(LogLevel.DEBUG);
        PurchasesConfiguration configuration = new PurchasesConfiguration.Builder(this, getString(R.string.revenuecat_public_sdk_key)).build();
        Purchases.configure(configuration);

        // Window features have to be requested before setContentView adds content, which is why
        // this block comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // убираем заголовок с названием приложения и менюшкой
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        // getSupportActionBar can return null, so hide() is wrapped and any failure leaves the
        // screen as it is.
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }

        setContentView(R.layout.activity_main_menu); //устанавливаем макет из
        //res/layout/activity_main_menu.xml для использования

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//устанавливаем книжную ориентацию экрана


        //получаем экземпляр DatabaseHelper
        databaseHelper = new DatabaseHelper(MainMenuActivity.this, "brands1.db");
        // This one connection serves both the language reset and the progress counts in onResume.
        database = databaseHelper.getDatabase();

        // запрашиваем согласие пользователя на показ рекламы
        ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
        ConsentRequestParameters parameters = new ConsentRequestParameters(parametersBuilder);
        // The consent object is kept in the static AdsInitializer.sdk, where other code can reach
        // it after the update request.
        AdsInitializer.sdk = zza.zza(this).zzb();
        AdsInitializer.sdk.requestConsentInfoUpdate(this, parameters,
                new ConsentUpdateListener(this), ConsentCallbacks.FAILURE_LISTENER);
        // Ads are initialized here only if the consent object allows ad requests at this point;
        // otherwise this call skips them.
        if (AdsInitializer.sdk.canRequestAds()) {
            AdsInitializer.initialize(this);
        }
        // Russian locales also start the Yandex SDK, with a listener that does nothing on
        // completion.
        if (AdsInitializer.isRussianLocale(this)) {
            MobileAds.initialize(this, new NoOpInitListener());
        }


        analytics = FirebaseAnalytics.getInstance(this);

        // Rewarded ad for the coin controller: YandexRewarded for a Russian locale, otherwise
        // AdMobRewarded, each with its own unit id from resources.
        AdLoader rewardedAd;
        if (AdsInitializer.isRussianLocale(this)) {
            rewardedAd = new YandexRewarded(this, getString(R.string.yandex_rewarded_video));
        } else {
            rewardedAd = new AdMobRewarded(this, getString(R.string.mobile_ads_rewarded_video_for_double_daily_coins_bonus));
        }
        //initialize AdRequestFactory
        coinsController = new AdRequestFactory(this, (TextView) findViewById(R.id.currentCoinsBalanceTextView), rewardedAd, analytics);

        progressBar = findViewById(R.id.numberOfGuessedQuestionsInGameProgressBar);
        percentageTextView = findViewById(R.id.percentageOfGuessedQuestionsInGameTextView);
        guessedCountTextView = findViewById(R.id.currentNumberOfGuessedQuestionsInGameTextView);

        newLevelsButton = findViewById(R.id.newLevelsImageButton);
        newLevelsButton.setOnClickListener(new GameModeClickListener(this));

        // The pulsing animation starts at once and runs while the menu is shown.
        newLevelsButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse_light));

        Button playButton = findViewById(R.id.playButton);
        playButton.setOnClickListener(new GameModesMenuClickListener(this));

        rateButton = findViewById(R.id.rateImageButton);
        rateButton.setOnClickListener(new RateButtonClickListener(this));
        rateButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate360_often));

        ImageButton otherAppsButton = findViewById(R.id.otherAppsButton);
        otherAppsButton.setOnClickListener(new OtherAppsClickListener(this));

        ImageButton shopButton = findViewById(R.id.shopButton);
        shopButton.setOnClickListener(new ShopClickListener(this));

        ImageButton settingsButton = findViewById(R.id.settingsImageButton);
        settingsButton.setOnClickListener(new SettingsClickListener(this));

        Button otherGameModesButton = findViewById(R.id.otherGameModesButton);
        otherGameModesButton.setOnClickListener(new MainMenuPlayClickListener(this));


    }

    @Override
    public void onResume() {
        super.onResume();

        //сбрасываем сохраненные вопросы для предыдущих языков

        QuizUtils.category = "Brand";

        // Prefs come from coinsController, so onCreate must have built it before this method runs.
        SharedPreferences prefs = coinsController.prefs;
        String savedLanguage = prefs.getString("logoquizusercurrentgamelanguage", null);
        // Three cases: null (first run) writes "en" and clears nothing; any other non-"en" value
        // clears saved state and then writes "en"; "en" changes nothing.
        if (savedLanguage == null || !savedLanguage.equals("en")) {
            //если сохранённый язык не en (английский), то сбрасываем сохраненные вопросы, т.к. иначе будут старые вопросы в новом языке
            if (savedLanguage != null) {
                // Empties b_current_game_state in Brand and in every table named in
                // emptyStringArray, so questions saved under an earlier language are not resumed.
                database.execSQL("update Brand set b_current_game_state = ''");
                for (String emptyCategory : emptyStringArray) {
                    database.execSQL("update " + emptyCategory + " set " + "b_current_game_state" +
                            " = ''");
                }
            }

            // записываем в prefs значение en
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString("logoquizusercurrentgamelanguage", "en");
            prefsEditor.apply();
        }

        // Progress uses integer division, so it rounds down: 30 guessed of 120 gives 3000 / 120 =
        // 25, and 1 of 3 gives 33.
        int guessedItemsNumber = QuizUtils.countGuessedItems(database, "Brand");
        int numberOfItems = QuizUtils.countItems(database, "Brand");
        progressBar.setProgress(guessedItemsNumber * 100 / numberOfItems);

        int percentage = guessedItemsNumber * 100 / numberOfItems;
        percentageTextView.setText(percentage + "%");

        guessedCountTextView.setText(guessedItemsNumber + "/" + numberOfItems);

        coinsController.refreshCoins();

        try {
            // The bonus check runs 600 ms after resume on this thread's looper, and any exception
            // it throws is ignored.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        //начисляем ежедневный бонус
                        MainMenuActivity.grantDailyBonus(MainMenuActivity.this);
                    } catch (Exception ignored) {
                    }
                }
            }, 600);
        } catch (Exception ignored) {
        }
    }

    /**
     * Grants 50 coins once per calendar day. The stored day of year is compared with today's, and
     * the default -1 makes the first run always pay out. For example, stored 45 and today 46
     * stores 46, adds 50 coins and shows the congratulation dialog; a second call on day 46 does
     * nothing.
     */
    public static void grantDailyBonus(MainMenuActivity activity) {

        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int lastStartDay = activity.coinsController.prefs.getInt
                ("logoquizuserdateoflastgamestart", -1);
        // The new day is saved before the coins are added, so a later call on the same day sees a
        // match and grants nothing.
        if (dayOfYear != lastStartDay) {
            SharedPreferences.Editor prefsEditor = activity.coinsController.prefs.edit();
            prefsEditor.putInt("logoquizuserdateoflastgamestart", dayOfYear);
            prefsEditor.apply();

            int bonusCoins = 50;
            activity.coinsController.addCoins(bonusCoins);
            activity.coinsController.dialogHelper.showInformationDialog(activity, activity.getString(R.string.congratulations), activity.getString(R.string.you_have_received_the_daily_coin_bonus, bonusCoins), activity.getResources().getDrawable(R.drawable.ic_coins), 2, activity.coinsController.billingHandler, false, 4);

        }
    }


    public static void openStorePage(MainMenuActivity activity) {

        // Opens the app's own store listing through the market: scheme, built from the package
        // name.
        Uri uri = Uri.parse("market://details?id=" + activity.getBaseContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If no app handles market: links, the same listing is opened as a web page with a
            // plain view intent, without the extra flags.
            uri = Uri.parse("http://play.google.com/store/apps/details?id=" +
                    activity.getBaseContext().getPackageName());
            goToMarket = new Intent(Intent.ACTION_VIEW,
                    uri);
            activity.startActivity(goToMarket);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate; failures during close are ignored.
        try {
            databaseHelper.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels every pending request tagged "TagForOurAppsRequest", so none is still running
        // after the screen stops.
        if (otherAppsRequestQueue != null) {
            otherAppsRequestQueue.cancelAll("TagForOurAppsRequest");
        }
    }
}
