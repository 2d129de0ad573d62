/*
 * Tests the shop screen, the coins dialog opened from the letter-guessing game, and the purchase
 * and restore paths behind both. Purchases.setTestPurchasesComplete decides whether a purchase
 * goes through. setUp turns it off, so each test starts with purchases not completing and with the
 * analytics names list empty. Balances and bought products live in the logoquizsharedpreferences
 * file, which the tests edit or clear to make the screens forget what was bought. Most clicks are
 * followed by idling the main looper, so posted callbacks and dialog changes have run before the
 * checks.
 */
package net.prirenia.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.quiz.CoinsDialog;
import app.quiz.OfferingsCallback;
import app.quiz.QuizUtils;
import app.quiz.RestoreCallback;

/** The shop, the coins dialog and the purchases behind the unpaid store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * The app's own preferences file, where tests set the coin balance and clear bought products.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Purchases.setTestPurchasesComplete(false);
        QuizUtils.mode = 1;
        QuizUtils.subMode = 1;
        QuizUtils.category = "Brand";
        // The names list is cleared so that a later contains check sees only this test's entries.
        FirebaseAnalytics.getInstance(null).names.clear();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("logoquizsharedpreferences", Context.MODE_PRIVATE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Clicks and then idles, so any callbacks the click posted have run.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private ShopActivity shop() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        idle();
        return shop;
    }

    /** The main game at question 4 with the given balance. */
    private GuessImageByLetterActivity game(int coins) {
        // The balance is written before the activity is built so that it starts with it. The
        // question number goes in as a string extra.
        prefs.edit().putInt("logoquizusercurrentcoinsbalance", coins).commit();
        Intent intent = new Intent().putExtra("question_number", "4");
        GuessImageByLetterActivity game = Robolectric.buildActivity(GuessImageByLetterActivity.class, intent).setup().get();
        idle();
        return game;
    }

    /** The coins dialog, opened from the game's coin button. */
    private Dialog coinsDialog(GuessImageByLetterActivity game) {
        click(game, R.id.getMoreCoinsImageButton);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void mainMenuShopButtonOpensTheShop() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        idle();
        click(menu, R.id.shopButton);
        assertEquals(ShopActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(FirebaseAnalytics.getInstance(menu).names.contains("open_shop"));
    }

    @Test
    public void shopListsTheProductsAndABoughtOneShowsAsBought() {
        ShopActivity shop = shop();
        // A fresh balance shows 100, and each button shows its product and price.
        assertEquals("100", text(shop, R.id.currentNumberOfCoinsTextView));
        assertEquals("Remove ads · $1.99", text(shop, R.id.offAdsButton));
        assertEquals("3000 coins · $4.99", text(shop, R.id.buyCoins3Button));
        assertEquals("Unlock all packs · $3.99", text(shop, R.id.unlockAllPacksButton));

        // While purchases don't complete, tapping buy leaves both the button and the ads flag
        // unchanged.
        click(shop, R.id.offAdsButton);
        assertEquals("Remove ads · $1.99", text(shop, R.id.offAdsButton));
        assertFalse(shop.purchaseManager.isAdsOff());

        Purchases.setTestPurchasesComplete(true);
        click(shop, R.id.offAdsButton);
        assertEquals("Ads are turned off.", ShadowToast.getTextOfLatestToast());
        assertEquals("Bought", text(shop, R.id.offAdsButton));
        assertFalse(shop.findViewById(R.id.offAdsButton).isEnabled());
        // With ads off the packs of 3000 and 10000 coins are the cheaper ones.
        assertEquals("3000 coins · $3.99", text(shop, R.id.buyCoins3Button));
        assertEquals("10000 coins · $7.99", text(shop, R.id.buyCoins4Button));
    }

    @Test
    public void restoreSavesWhatTheStoreReturnsWithAToastForEachOutcome() {
        ShopActivity shop = shop();
        click(shop, R.id.restorePurchasesButton);
        assertEquals("Nothing to restore.", ShadowToast.getTextOfLatestToast());

        Purchases.setTestPurchasesComplete(true);
        // Buys a product, then clears the local record so only the store still knows it.
        // refreshShop then shows the button as buyable again, and restore brings it back as
        // bought.
        click(shop, R.id.unlockAllLevelsButton);
        prefs.edit().clear().commit();
        shop.refreshShop();
        assertTrue(shop.findViewById(R.id.unlockAllLevelsButton).isEnabled());
        click(shop, R.id.restorePurchasesButton);
        assertEquals("Purchases restored.", ShadowToast.getTextOfLatestToast());
        assertEquals("Bought", text(shop, R.id.unlockAllLevelsButton));
        assertTrue(shop.purchaseManager.isAllLevelsUnlocked());

        // RestoreCallback can be driven directly, and an error shows the generic error toast.
        new RestoreCallback(shop.purchaseManager).onError(new PurchasesError("offline"));
        assertEquals("An error occurred.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeFinishesTheShop() {
        ShopActivity shop = shop();
        click(shop, R.id.closeShopImageButton);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void purchasesGrantCoinsAndTurnAdsOffAsEachProductSays() {
        ShopActivity shop = shop();
        Purchases.setTestPurchasesComplete(true);
        // 1500 coins on a balance of 100 make 1600, and this pack leaves ads on.
        click(shop, R.id.buyCoins2Button);
        assertEquals("1600", text(shop, R.id.currentNumberOfCoinsTextView));
        assertEquals("You got 1500 additional coins", text(ShadowDialog.getLatestDialog(), R.id.informationDialogTextTextView));
        assertFalse(shop.purchaseManager.isAdsOff());

        // The 10000 pack raises the balance to 1600 + 10000 = 11600 and also marks off_ads as
        // bought.
        click(shop, R.id.buyCoins4Button);
        assertEquals("11600", text(shop, R.id.currentNumberOfCoinsTextView));
        assertTrue(shop.purchaseManager.isProductBought("off_ads"));

        // With local records cleared, unlocking all packs unlocks them and also turns ads off,
        // which the ads button shows as bought.
        prefs.edit().clear().commit();
        click(shop, R.id.unlockAllPacksButton);
        assertTrue(shop.purchaseManager.isAllPacksUnlocked());
        assertTrue(shop.purchaseManager.isProductBought("off_ads"));
        assertEquals("Bought", text(shop, R.id.offAdsButton));
    }

    @Test
    public void notEnoughCoinsSnackbarOpensTheCoinsDialogWhosePacksBuyCoins() {
        // A balance of 5 doesn't cover the letter hint, so the tap shows a snackbar whose action
        // opens the coins dialog.
        GuessImageByLetterActivity game = game(5);
        click(game, R.id.openFirstClosedLetterHintImageButton);
        click(game, R.id.snackbar_action);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Buy 400 coins for $0.99", text(dialog, R.id.buyCoinsButton1));
        assertEquals("Buy 1500 coins for $2.99", text(dialog, R.id.buyCoinsButton2));
        assertEquals("Buy 3000 coins for $4.99", text(dialog, R.id.buyCoinsButton3));
        assertEquals("+ no ads with the 3000 coins pack", text(dialog, R.id.offAdsCaptureTextView));
        assertEquals(View.GONE, dialog.findViewById(R.id.processLoadingGetCoinsDialogProgressBar).getVisibility());

        // Purchases don't complete yet, so the balance stays at 5.
        dialog.findViewById(R.id.buyCoinsButton1).performClick();
        idle();
        assertEquals(5, game.coinsManager.coins);

        // Now purchases complete: the 3000 pack closes the dialog, makes 5 + 3000 = 3005 and turns
        // ads off.
        Purchases.setTestPurchasesComplete(true);
        Dialog again = coinsDialog(game);
        again.findViewById(R.id.buyCoinsButton3).performClick();
        idle();
        assertFalse(again.isShowing());
        assertEquals("3005", text(game, R.id.currentNumberOfCoinsTextView));
        assertTrue(game.coinsManager.isAdsOff());
    }

    @Test
    public void watchVideoPaysFiftyCoinsWithTheRewardDialog() {
        GuessImageByLetterActivity game = game(100);
        Dialog dialog = coinsDialog(game);
        // Watching the video closes the dialog and pays 50 (100 → 150), then shows a reward dialog
        // whose button starts another video.
        dialog.findViewById(R.id.watchAdsVideoButton).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("150", text(game, R.id.currentNumberOfCoinsTextView));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("You got 50 additional coins", text(reward, R.id.informationDialogTextTextView));
        reward.findViewById(R.id.watchAdsVideoAgainButton).performClick();
        idle();
        assertEquals("210", text(game, R.id.currentNumberOfCoinsTextView));
    }

    @Test
    public void goToShopOpensTheShop() {
        GuessImageByLetterActivity game = game(100);
        Dialog dialog = coinsDialog(game);
        // Go to shop closes the dialog and starts ShopActivity from the game.
        dialog.findViewById(R.id.goToShopButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ShopActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coinsDialogShowsTheConnectPromptWithNoOfferingOrAnError() {
        GuessImageByLetterActivity game = game(100);
        // The dialog is built directly so the callbacks can be fed by hand. The spinner is made
        // visible so its hiding can be seen.
        CoinsDialog dialog = new CoinsDialog(game, FirebaseAnalytics.getInstance(game), game.coinsManager);
        dialog.loadingProgressBar.setVisibility(View.VISIBLE);
        // An empty offerings map holds nothing for the id none, so the dialog shows the connect
        // prompt and hides the spinner.
        new OfferingsCallback(dialog, "none").onReceived(new Offerings(Collections.emptyMap()));
        assertEquals(View.VISIBLE, dialog.connectToInternetTextView.getVisibility());
        assertEquals(View.GONE, dialog.loadingProgressBar.getVisibility());

        CoinsDialog failed = new CoinsDialog(game, FirebaseAnalytics.getInstance(game), game.coinsManager);
        failed.loadingProgressBar.setVisibility(View.VISIBLE);
        // An error from the store leads to the same prompt and hidden spinner.
        new OfferingsCallback(failed, "coins").onError(new PurchasesError("offline"));
        assertEquals(View.VISIBLE, failed.connectToInternetTextView.getVisibility());
        assertEquals(View.GONE, failed.loadingProgressBar.getVisibility());
    }
}
