/*
 * Keeps the player's coin balance and purchase flags in one private preferences file, and turns
 * store purchases into those records. purchase2 runs a purchase through the Purchases SDK. When it
 * completes, the first product id is mapped to coins, an ad-free flag, an unlock-all flag or a
 * pack flag, and then whichever screen is showing is refreshed. The is* queries read the same
 * flags back. The one-argument constructor only opens the preferences, so the coin and dialog
 * methods need the four-argument one, which also loads the balance and builds the reward ad
 * controller.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import net.prirenia.logoquiz.GameModesActivity;
import net.prirenia.logoquiz.GuessImageByLetterActivity;
import net.prirenia.logoquiz.R;
import net.prirenia.logoquiz.ShopActivity;

public class AdRequestFactory implements QuizConstants {
    public Activity activity;
    /**
     * In-memory copy of the balance, loaded by refreshCoins and written back by addCoins. Each
     * instance holds its own copy.
     */
    public int coins = 0;
    public TextView coinsView;
    public RewardAdController billingHandler;
    public InformationDialog dialogHelper;
    public SharedPreferences prefs;


    /**
     * Adds a signed amount, so a negative value spends coins; PackUnlockClickListener passes the
     * negated cost. No floor or ceiling is applied. Example: a balance of 100 after addCoins(400)
     * is stored and shown as 500, under the key that refreshCoins reads.
     */
    public void addCoins(int coins2) {
        coins = coins + coins2;

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("logoquizusercurrentcoinsbalance", coins);
        // apply writes asynchronously, but the coins field was already updated, so later reads in
        // this instance see the new total at once.
        editor.apply();

        coinsView.setText(String.valueOf(coins));
    }


    /**
     * Shows a themed sign-in prompt. The negative button only closes it; the positive one launches
     * sign-in through the host, which must be a GameModesActivity for the cast to succeed.
     */
    public void showSignInDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.myAlertDialog));
        String message = activity.getString(R.string.why_need_to_sign_in_google_play_games_packs);
        builder.setMessage(message);
        builder.setNegativeButton(activity.getString(R.string.not_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(activity.getString(R.string.enter), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = h5.a_2.a(activity.getApplicationContext(), GoogleSignInOptions.m).a();
                // The sign-in result is handled by GameModesActivity.
                ((GameModesActivity) activity).startActivityForResult(intent, 8558);
            }
        });
        builder.show();
    }


    /**
     * Shows a long snackbar saying there are not enough coins, with a gold action that opens the
     * coin dialog through openGameScreen. The analytics instance is passed on to that dialog.
     */
    public void showNotEnoughCoinsSnackbar(View view, FirebaseAnalytics mFirebaseAnalytics) {
        Snackbar snackbar;
        CharSequence text = view.getResources().getText(R.string.not_enough_coins);
        // Find the parent the snackbar attaches to.
        ViewGroup parent = null;
        View sourceView = view;
        // Walks up from view toward the root. A CoordinatorLayout, or the FrameLayout with id
        // android.R.id.content, ends the search at once. Any other FrameLayout replaces the
        // fallback, so the highest such FrameLayout passed wins when neither is found.
        while (true) {
            if (sourceView instanceof CoordinatorLayout) {
                parent = (ViewGroup) sourceView; // Found. It is not null.
                break;
            } else if (sourceView instanceof FrameLayout) {
                if (sourceView.getId() == android.R.id.content) {
                    parent = (ViewGroup) sourceView; // Found. It is not null.
                    break;
                } else {
                    parent = (ViewGroup) sourceView; // Remember as a fallback.
                }
            }
            // A parent that is not a View, as at the top of the hierarchy, ends the walk with
            // whatever fallback was recorded.
            final ViewParent sourceParent = sourceView.getParent();
            sourceView = sourceParent instanceof View ? (View) sourceParent : null;
            if (sourceView == null) {
                break;
            }
        }
        // Reached only when neither view nor any ancestor is a CoordinatorLayout or FrameLayout.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        snackbar = Snackbar.make(parent, text, Snackbar.LENGTH_LONG);

        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGameScreen(mFirebaseAnalytics);
            }
        };

        // The label comes from the chosen parent's context, while the colour comes from the
        // activity's resources.
        final CharSequence text2 = parent.getContext().getText(R.string.get);
        int color = activity.getResources().getColor(R.color.gold);
        snackbar.setAction(text2, listener).setActionTextColor(color).show();
    }


    /**
     * Flags are keyed by the product id itself, in the same file as the balance, and the is*
     * queries read those keys. Saving twice changes nothing, since the value is always true.
     */
    public void savePurchase(String product) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(product, true);
        editor.apply();
    }

    /**
     * All handling happens in the callback, so each screen refresh first checks which activity
     * class this factory holds.
     */
    public void purchase2(com.revenuecat.purchases.Package product) {
        Purchases.getSharedInstance().purchase(new PurchaseParams.Builder(activity, product).build(), new PurchaseCallback() {
            @Override
            public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                // Only the first product id of the transaction picks the branch. Ids are compared
                // with string resources, so renaming a store product means changing the matching
                // resource.
                final String productId = storeTransaction.getProductIds().get(0);
                try {
                    if(productId.equals(activity.getString(R.string.product_id_off_ads))){
                        savePurchase(activity.getString(R.string.product_id_off_ads));
                        Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();

                        if (activity.getClass() == ShopActivity.class) {
                            ((ShopActivity) activity).refreshShop();
                        }
                    }
                    else if (productId.equals(activity.getString(R.string.product_id_buying_coins1))) {
                        // Coin packs grant 400, 1500, 3000 or 10000 coins. The 3000 and 10000
                        // packs also switch ads off; their cheaper variants do not.
                        addCoins(400);
                        dialogHelper.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 400), activity.getResources().getDrawable(R.drawable.ic_coins),0, null, false, 4);
                    }
                    else if (productId.equals(activity.getString(R.string.product_id_buying_coins2))) {
                        addCoins(1500);
                        dialogHelper.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 1500), activity.getResources().getDrawable(R.drawable.ic_coins),0, null, false, 4);
                    }
                    else if (productId.equals(activity.getString(R.string.product_id_buying_coins3))) {
                        addCoins(3000);
                        dialogHelper.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 3000), activity.getResources().getDrawable(R.drawable.ic_coins),0, null, false, 4);
                        // isAdsOff is already true after an unlock-all purchase, so the flag and
                        // toast are skipped then. For example, a player who bought
                        // unlock_all_levels and then buys coins3 only gets the coins.
                        if (!isAdsOff()) {
                            savePurchase(activity.getString(R.string.product_id_off_ads));
                            Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();

                            if (activity.getClass() == ShopActivity.class) {
                                ((ShopActivity) activity).refreshShop();
                            }
                            else if (activity.getClass() == GuessImageByLetterActivity.class) {
                                ((GuessImageByLetterActivity) activity).adsBannerManager.applyHeight();
                            }
                        }
                    }
                    else if (productId.equals(activity.getString(R.string.product_id_buying_coins3_cheaper))) {
                        addCoins(3000);
                        dialogHelper.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 3000), activity.getResources().getDrawable(R.drawable.ic_coins),0, null, false, 4);
                    }
                    else if (productId.equals(activity.getString(R.string.product_id_buying_coins4))) {
                        addCoins(10000);
                        dialogHelper.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 10000), activity.getResources().getDrawable(R.drawable.ic_coins),0, null, false, 4);
                        if (!isAdsOff()) {
                            savePurchase(activity.getString(R.string.product_id_off_ads));
                            Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();
                            if (activity.getClass() == ShopActivity.class) {
                                ((ShopActivity) activity).refreshShop();
                            }
                        }
                    }
                    else if (productId.equals(activity.getString(R.string.product_id_buying_coins4_cheaper))) {
                        addCoins(10000);
                        dialogHelper.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.you_got_additional_coins, 10000), activity.getResources().getDrawable(R.drawable.ic_coins),0, null, false, 4);
                    }
                    else if (productId.equals(activity.getString(R.string.product_id_unlock_all_levels))) {
                        savePurchase(activity.getString(R.string.product_id_unlock_all_levels));
                        dialogHelper.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.the_purchase_is_successful), null, 0, null, false, 5);
                        // Unlike the coin packs, this checks only the ad-free flag itself, so an
                        // earlier unlock-all purchase does not stop the ad-free flag being saved
                        // here.
                        if (!isProductBought(activity.getString(R.string.product_id_off_ads))) {
                            savePurchase(activity.getString(R.string.product_id_off_ads));
                            Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();
                        }
                        if (activity.getClass() == ShopActivity.class) {
                            ((ShopActivity) activity).refreshShop();
                        }
                    }
                    else if (productId.equals(activity.getString(R.string.product_id_unlock_all_packs))) {
                        savePurchase(activity.getString(R.string.product_id_unlock_all_packs));
                        dialogHelper.showInformationDialog(activity, activity.getString(R.string.thanks), activity.getString(R.string.the_purchase_is_successful), null, 0, null, false, 5);
                        if (!isProductBought(activity.getString(R.string.product_id_off_ads))) {
                            savePurchase(activity.getString(R.string.product_id_off_ads));
                            Toast.makeText(activity, R.string.off_advertising_complete, Toast.LENGTH_LONG).show();
                        }
                        if (activity.getClass() == ShopActivity.class) {
                            ((ShopActivity) activity).refreshShop();
                        }
                    }
                    else {
                        // Any other id is looked up among the pack ids. The first match is saved
                        // and the loop stops; an id matching nothing changes no state and shows
                        // nothing.
                        final String[] array = activity.getResources().getStringArray(R.array.product_ids_open_pack);
                        for (int i = 0; i < array.length; i++) {
                            if (productId.equals(array[i])) {
                                savePurchase(array[i]);
                                Toast.makeText(activity, R.string.now_the_pack_of_questions_is_open_thank_you, Toast.LENGTH_LONG).show();
                                // This cast needs the host to be a GameModesActivity. Otherwise it
                                // throws after the pack flag and toast, and the catch below drops
                                // the exception, so only the list refresh is lost.
                                GameModesActivity mainActivity = (GameModesActivity) activity;
                                if (mainActivity.currentFragment.getClass() == PackListFragment.class) {
                                    ((PackListFragment) ((GameModesActivity) activity).currentFragment).loadOfferings();
                                }
                                break;
                            }
                        }
                    }
                }catch(Exception e){}
            }

            // Failures and cancellations change no state and show no message.
            @Override
            public void onError(@NonNull PurchasesError error, boolean userCancelled) { }
        });
    }


    /**
     * Hands this factory and the analytics instance to a new CoinsDialog; no reference to the
     * dialog is kept here.
     */
    public void openGameScreen(FirebaseAnalytics mFirebaseAnalytics) {
        new CoinsDialog(activity, mFirebaseAnalytics, this);
    }

    /**
     * Reloads the balance, 100 when the key has never been written, and shows it. Because addCoins
     * stores this instance's copy, refresh first when another instance may have written a newer
     * total.
     */
    public void refreshCoins() {
        coins = prefs.getInt("logoquizusercurrentcoinsbalance", 100);
        coinsView.setText(String.valueOf(coins));
    }

    /**
     * Only activity and prefs are set, so coins stays 0 and coinsView, dialogHelper and
     * billingHandler stay null. It suits the flag queries and savePurchase, which is how
     * LevelListFragment uses it.
     */
    public AdRequestFactory(Activity a) {
        activity = a;
        prefs = activity.getSharedPreferences("logoquizsharedpreferences", Context.MODE_PRIVATE);
    }

    /**
     * prefs and coinsView must be set before refreshCoins. The reward controller is built last, so
     * it receives a factory whose balance is already loaded.
     */
    public AdRequestFactory(Activity a, TextView t, base.AdLoader l, FirebaseAnalytics mFirebaseAnalytics) {
        activity = a;
        coinsView = t;

        dialogHelper = new InformationDialog();

        prefs = activity.getSharedPreferences("logoquizsharedpreferences", Context.MODE_PRIVATE);
        refreshCoins();
        billingHandler = new RewardAdController(activity, this, l, mFirebaseAnalytics);
    }

    public boolean isAllLevelsUnlocked() {
        return prefs.getBoolean(activity.getString(R.string.product_id_unlock_all_levels), false);
    }

    public boolean isAllPacksUnlocked() {
        return prefs.getBoolean(activity.getString(R.string.product_id_unlock_all_packs), false);
    }

    /**
     * True when any of three flags is set: ad-free, all levels or all packs.
     */
    public boolean isAdsOff() {
        return prefs.getBoolean(activity.getString(R.string.product_id_off_ads), false) || isAllLevelsUnlocked() || isAllPacksUnlocked();
    }

    /**
     * Reads any saved flag by key; false for ids never saved.
     */
    public boolean isProductBought(String product) {
        return prefs.getBoolean(product, false);
    }
}
