/*
 * Drives MainMenuActivity under Robolectric and checks what it shows and starts: brand progress
 * and coin balance, the daily bonus, the reset of saved games on a language change, the rate
 * dialog, the other-apps dialog, the menu buttons and the rewarded ad loader. setUp clears the
 * recorded analytics events so each test reads its own from index 0, and tearDown clears the
 * logoquiz.server property and stops any local server. The other-apps tests call serve to start a
 * loopback HTTP server and point that property at it. They then use awaitAnswer to poll the main
 * looper until the dialog shows either its list or its need-internet text.
 */
package net.prirenia.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdMobRewarded;
import app.ads.AdsInitializer;
import app.ads.YandexRewarded;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    /**
     * Set only by serve, so it stays null in tests that never call it, which is why tearDown
     * checks before stopping.
     */
    private HttpServer server;
    private FirebaseAnalytics analytics;

    @Before
    public void setUp() {
        analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Cleared before each test so that names.get(0) and params.get(0) are the first event this
        // test records.
        analytics.names.clear();
        analytics.params.clear();
    }

    @After
    public void tearDown() {
        // serve sets this property; clearing it keeps a later test in the same JVM from using the
        // address of a stopped server.
        System.clearProperty("logoquiz.server");
        if (server != null) server.stop(0);
    }

    /**
     * setup runs create, start, postCreate, resume and visible, giving a fully shown screen.
     */
    private static MainMenuActivity start() {
        return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    private static String text(MainMenuActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the tasks on the paused main looper that are already due; delayed tasks wait for
     * idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsBrandProgressAndFirstRunCoins() {
        // Only create, start and resume run, with no extra looper time. 4 of 20 brands guessed
        // gives "4/20", 4 * 100 / 20 = 20 for both the percentage and the bar, and a first run
        // starts at 100 coins.
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).create().start().resume().get();
        assertEquals("4/20", activity.guessedCountTextView.getText().toString());
        assertEquals("20%", activity.percentageTextView.getText().toString());
        assertEquals(20, activity.progressBar.getProgress());
        assertEquals("100", text(activity, R.id.currentCoinsBalanceTextView));
    }

    @Test
    public void dailyBonusIsGrantedOncePerDay() {
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        // The bonus shows only after the looper clock moves 700 ms, so it is posted with a delay
        // no longer than that; 100 starting coins plus the 50 bonus gives 150.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        MainMenuActivity activity = controller.get();
        assertEquals("150", text(activity, R.id.currentCoinsBalanceTextView));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.you_have_received_the_daily_coin_bonus, 50),
                ((TextView) dialog.findViewById(R.id.informationDialogTextTextView)).getText().toString());

        // A second pause and resume on the same day runs the check again, and both the shown
        // balance and the stored coins key stay at 150.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("150", text(activity, R.id.currentCoinsBalanceTextView));
        assertEquals(150, activity.coinsController.prefs.getInt("logoquizusercurrentcoinsbalance", 0));
    }

    @Test
    public void anotherStoredLanguageClearsSavedGamesAndStoresEnglish() {
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).create();
        MainMenuActivity activity = controller.get();
        // Gives brand 5 a saved game and stores "de" as the game language after create, so
        // whatever runs in start or resume sees a language other than the current one.
        activity.database.execSQL("update Brand set b_current_game_state = ? where b_id = 5", new Object[] {"L#1#A#G"});
        activity.coinsController.prefs.edit().putString("logoquizusercurrentgamelanguage", "de").commit();

        controller.start().resume();

        try (Cursor cursor = activity.database.rawQuery("select b_current_game_state from Brand where b_id = 5", null)) {
            cursor.moveToFirst();
            // The saved game state is emptied, and the language key below is rewritten to "en".
            assertEquals("", cursor.getString(0));
        }
        assertEquals("en", activity.coinsController.prefs.getString("logoquizusercurrentgamelanguage", null));
    }

    @Test
    public void rateDialogThenStorePage() {
        MainMenuActivity activity = start();
        View rate = activity.findViewById(R.id.rateImageButton);

        // Fewer than four stars: thanks, and no store page.
        rate.performClick();
        // Taken right after the tap, so this is the rate dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.dialogRatingBar)).setRating(3);
        // Three stars is below four, so the expected result is a thanks toast and no started
        // activity.
        dialog.findViewById(R.id.rankDialogButton).performClick();
        assertEquals(activity.getString(R.string.thanks_for_rate), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("rank_dialog_rate_button_pressed", analytics.names.get(0));
        // The star count is sent as an int parameter of the same event.
        assertEquals(3, analytics.params.get(0).getInt("number_of_stars"));

        // After one submit, a tap goes straight to the store's market: link.
        rate.performClick();
        // After one submit the tap opens no dialog; it starts the market link for the app's own
        // package at once, logged as the second event.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=net.prirenia.logoquiz"), store.getData());
        assertEquals("rate_button_pressed", analytics.names.get(1));
    }

    @Test
    public void fourStarsOpenTheStoreOrTheWebPageWhenNothingHandlesMarket() {
        MainMenuActivity activity = start();
        // With checkActivities on, starting an intent that nothing resolves throws. Only the http
        // store page is registered, so the market link fails and the activity has to fall back to
        // the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=net.prirenia.logoquiz"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());

        activity.findViewById(R.id.rateImageButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.dialogRatingBar)).setRating(4);
        dialog.findViewById(R.id.rankDialogButton).performClick();

        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // With four stars the dialog closes as the store page opens.
        assertFalse(dialog.isShowing());
    }

    /**
     * Port 0 takes a free loopback port. Each path answers with body, status 200 if it starts with
     * "{" and 500 otherwise. A non-null release blocks the handler until counted down, so a test
     * can hold the answer back while it acts.
     */
    private void serve(String body, CountDownLatch release) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                if (release != null) release.await();
            } catch (InterruptedException ignored) {
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body.startsWith("{") ? 200 : 500, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // getPort returns the port picked for 0, and the activity reads the server address from
        // this property.
        System.setProperty("logoquiz.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Runs the main looper until the dialog's list or its need-internet text shows. */
    private static void awaitAnswer(Dialog dialog) throws InterruptedException {
        ListView list = dialog.findViewById(R.id.otherOurAppsListListView);
        View needInternet = dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView);
        // Up to 200 rounds of 25 ms, about 5 s. The sleep lets the network thread answer, and idle
        // delivers what it posted to the views. It ends early once the adapter is set or the text
        // is visible, and a timeout is not a failure, since the assertions that follow catch it.
        for (int i = 0; i < 200 && list.getAdapter() == null && needInternet.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            idle();
        }
    }

    @Test
    public void otherAppsListsTheFetchedAppsAndOpensTheirStorePage() throws Exception {
        // Three apps come back but one row is expected: only Flags has another applicationId and
        // lists "en" among its languages.
        serve("{\"apps\":["
                + "{\"name\":\"Own\",\"applicationId\":\"net.prirenia.logoquiz\",\"imagePath\":\"own.png\",\"availableLanguages\":\"en\"},"
                + "{\"name\":\"Flags\",\"applicationId\":\"net.example.flags\",\"imagePath\":\"flags.png\",\"availableLanguages\":\"en;de\"},"
                + "{\"name\":\"Russian only\",\"applicationId\":\"net.example.ru\",\"imagePath\":\"ru.png\",\"availableLanguages\":\"ru\"}]}", null);
        MainMenuActivity activity = start();
        activity.findViewById(R.id.otherAppsButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        awaitAnswer(dialog);

        ListView list = dialog.findViewById(R.id.otherOurAppsListListView);
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row with its own click listeners.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Flags", ((TextView) row.findViewById(R.id.otherOurAppNameTextView)).getText().toString());
        row.findViewById(R.id.otherOurAppConstraintLayout).performClick();
        // The row's click must start the market link for Flags' application id.
        assertEquals(Uri.parse("market://details?id=net.example.flags"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());

        dialog.findViewById(R.id.otherOurAppsDialogCloseImageButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherAppsShowsNeedInternetOnAFailedOrMalformedAnswer() throws Exception {
        // The plain-text body gets status 500, and the JSON body has an app with no applicationId;
        // both must hide the list and show the need-internet text.
        for (String body : new String[] {"server error", "{\"apps\":[{\"name\":\"No id\"}]}"}) {
            serve(body, null);
            MainMenuActivity activity = start();
            activity.findViewById(R.id.otherAppsButton).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            awaitAnswer(dialog);
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.otherOurAppsNeedInternetConnectionTextView).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.otherOurAppsListListView).getVisibility());
            // serve overwrites the server field, so each round's server is stopped here before the
            // next starts.
            server.stop(0);
        }
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainMenuActivity activity = start();
        // Each row pairs a button id with the activity class its tap must start.
        Object[][] buttons = {
                {R.id.playButton, GameModesActivity.class},
                {R.id.newLevelsImageButton, GameModesActivity.class},
                {R.id.otherGameModesButton, ChooseGameModeActivity.class},
                {R.id.shopButton, ShopActivity.class},
                {R.id.settingsImageButton, SettingsActivity.class},
        };
        for (Object[] button : buttons) {
            activity.findViewById((Integer) button[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            // getIntExtra yields 0 when the extra is absent, so only newLevelsImageButton may pass
            // main_game_mode 1.
            assertEquals(button[0].equals(R.id.newLevelsImageButton) ? 1 : 0, started.getIntExtra("main_game_mode", 0));
        }
        // The shop tap's event is the first one recorded across the five taps.
        assertEquals("open_shop", analytics.names.get(0));
    }

    @Test
    public void startsWithAdMobRewardedOutsideRussia() {
        MainMenuActivity activity = start();
        // Under the default locale the billing handler's loader is AdMob, and the ads SDK has been
        // initialized by the time setup returns.
        assertTrue(activity.coinsController.billingHandler.adLoader instanceof AdMobRewarded);
        assertTrue(AdsInitializer.initialized.get());
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void startsWithYandexRewardedInRussia() {
        MainMenuActivity activity = start();
        assertTrue(activity.coinsController.billingHandler.adLoader instanceof YandexRewarded);
    }

    @Test
    public void closingTheScreenClosesTheDatabaseAndCancelsTheAppListRequest() throws Exception {
        // The latch holds the server's answer until the activity is destroyed, so the request is
        // still pending at that point.
        CountDownLatch release = new CountDownLatch(1);
        serve("{\"apps\":[]}", release);
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        MainMenuActivity activity = controller.get();
        activity.findViewById(R.id.otherAppsButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        controller.pause().stop().destroy();
        release.countDown();
        // After the release the answer can arrive; the sleep gives it time, and idle runs anything
        // it posted to the main looper.
        Thread.sleep(300);
        idle();

        assertFalse(activity.database.isOpen());
        // The adapter is still null, so the late answer never filled the list, though the queue
        // field is still set.
        assertNull(((ListView) dialog.findViewById(R.id.otherOurAppsListListView)).getAdapter());
        assertNotNull(activity.otherAppsRequestQueue);
    }
}
