/*
 * Builds the shop screen. onCreate picks a rewarded ad loader by locale and hands it, the coin
 * text view and analytics to AdRequestFactory, then refreshShop asks the store for offerings. For
 * each package of the "shop" offering, showProduct matches the package's product id against
 * productIds() and sets up the button at the same index. PRODUCT_BUTTONS, PRODUCT_LABELS and
 * productIds() are parallel arrays, so their order must stay in step.
 */
package net.prirenia.logoquiz;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import app.ads.AdMobRewarded;
import app.ads.AdsInitializer;
import app.ads.YandexRewarded;
import app.quiz.AdRequestFactory;
import app.quiz.CloseShopClickListener;
import app.quiz.QuizUtils;
import app.quiz.RestorePurchasesClickListener;
import base.AdLoader;

/**
 * The shop: the coin balance and one button per product of the "shop" offering that
 * AdRequestFactory.purchase2 grants. Bought one-time products show as bought.
 */
public class ShopActivity extends AppCompatActivity {
    /**
     * Index i here, in PRODUCT_LABELS and in productIds() names one product; index 0 and indexes 5
     * and 6 are the one-time products that showProduct can mark as bought.
     */
    public static final int[] PRODUCT_BUTTONS = {R.id.offAdsButton, R.id.buyCoins1Button, R.id.buyCoins2Button,
            R.id.buyCoins3Button, R.id.buyCoins4Button, R.id.unlockAllLevelsButton, R.id.unlockAllPacksButton};
    public static final int[] PRODUCT_LABELS = {R.string.shop_off_ads, R.string.shop_coins_400, R.string.shop_coins_1500,
            R.string.shop_coins_3000, R.string.shop_coins_10000, R.string.shop_unlock_all_levels, R.string.shop_unlock_all_packs};

    public AdRequestFactory purchaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        // A Russian locale gets the Yandex rewarded unit and any other locale the AdMob one; each
        // takes its ad unit id from a string resource.
        AdLoader adLoader = !AdsInitializer.isRussianLocale(this) ? new AdMobRewarded(this, getString(R.string.mobile_ads_rewarded_video_for_getting_coins)) : new YandexRewarded(this, getString(R.string.yandex_rewarded_video));
        purchaseManager = new AdRequestFactory(this, (TextView) findViewById(R.id.currentNumberOfCoinsTextView), adLoader, analytics);
        findViewById(R.id.closeShopImageButton).setOnClickListener(new CloseShopClickListener(this));
        findViewById(R.id.restorePurchasesButton).setOnClickListener(new RestorePurchasesClickListener(this));
        refreshShop();
    }

    /**
     * The product ids of the buttons, in their order: the coin packs with ads off are the cheaper
     * ones.
     */
    public String[] productIds() {
        // Read on every call, so the ids follow the current ads-off state; a package whose id is
        // not in the array, such as the normal third coin pack once ads are off, leaves every
        // button unchanged.
        boolean adsOff = purchaseManager.isAdsOff();
        return new String[] {getString(R.string.product_id_off_ads), getString(R.string.product_id_buying_coins1),
                getString(R.string.product_id_buying_coins2),
                getString(adsOff ? R.string.product_id_buying_coins3_cheaper : R.string.product_id_buying_coins3),
                getString(adsOff ? R.string.product_id_buying_coins4_cheaper : R.string.product_id_buying_coins4),
                getString(R.string.product_id_unlock_all_levels), getString(R.string.product_id_unlock_all_packs)};
    }

    /**
     * Gives the product's button its price and a tap that buys it, or shows a one-time product
     * (ads off, unlock all levels, unlock all packs) already bought as bought and disabled.
     */
    public void showProduct(final Package product) {
        String[] ids = productIds();
        for (int i = 0; i < ids.length; i++) {
            // Every index is checked; the button is set up only where the package's id equals the
            // id in that slot.
            if (ids[i].equals(product.getProduct().getId())) {
                Button button = findViewById(PRODUCT_BUTTONS[i]);
                // Example: i = 3, a coin pack, is never shown as bought whatever isProductBought
                // says; i = 5 when bought gets the bought label and is disabled.
                boolean bought = (i == 0 || i >= 5) && purchaseManager.isProductBought(ids[i]);
                // The label is a format string whose one argument is the store's formatted price.
                button.setText(bought ? getString(R.string.shop_bought) : getString(PRODUCT_LABELS[i], product.getProduct().getPrice().getFormatted()));
                button.setEnabled(!bought);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QuizUtils.playSound(1, getApplicationContext());
                        // The Package captured from the offering is what purchase2 receives.
                        purchaseManager.purchase2(product);
                    }
                });
            }
        }
    }

    /**
     * Shows the balance and the products with their state; the coin packs follow the ads-off
     * state.
     */
    public void refreshShop() {
        purchaseManager.refreshCoins();
        // The balance is shown at once; the offerings arrive later in the callback, and until then
        // the buttons keep the state the layout gives them.
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {
                // Without a "shop" offering, or when onError is called, no button is changed.
                if (offerings.get("shop") != null) {
                    for (Package product : offerings.get("shop").getAvailablePackages()) {
                        showProduct(product);
                    }
                }
            }

            @Override
            public void onError(PurchasesError error) {
            }
        });
    }
}
