/*
 * Unlocks a question pack for coins when clicked. It deducts the cost and saves the pack's flag
 * under the same key a store purchase uses. It then reports the pack to Google Play Games,
 * refreshes the pack list and closes the dialog. Nothing here checks the balance, so a cost above
 * it leaves a negative total.
 */
package app.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import net.prirenia.logoquiz.GameModesActivity;
import net.prirenia.logoquiz.R;

public class PackUnlockClickListener implements View.OnClickListener {

    public final String packId;

    public final Dialog dialog;

    public final int coinCost;

    public final AdRequestFactory purchaseManager;

    public final int packIndex;

    public PackUnlockClickListener(AdRequestFactory purchaseManager, int coinCost, int packIndex, String packId, Dialog dialog) {
        this.purchaseManager = purchaseManager;
        this.coinCost = coinCost;
        this.packIndex = packIndex;
        this.packId = packId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, purchaseManager.activity.getApplicationContext());
        // packIndex must be a valid index into product_ids_open_pack; the coins are deducted
        // before that lookup.
        purchaseManager.addCoins(-1 * coinCost);
        final String[] productIds = purchaseManager.activity.getResources().getStringArray(R.array.product_ids_open_pack);
        purchaseManager.savePurchase(productIds[packIndex]);
        // Any failure in this block is swallowed, so the toast, the list refresh and the dismissal
        // still run.
        try {
            // Report the opened pack to Google Play Games for the last signed-in account.
            Activity activity = purchaseManager.activity;
            GoogleSignInAccount account = h5.a_2.b(activity);
            l5.a_2.g_2<k6.f_2> clientKey = h6.d_2.a;
            p5.l_2.j(account, "GoogleSignInAccount must not be null");
            l5.d_2<h6.d_2.a_2> client = new h6.b_2(activity, h6.d_2.b(account));
            client.doWrite(new h6.n_2(packId, 1));
        } catch (Exception e) {
        }
        Toast.makeText(purchaseManager.activity, R.string.now_the_pack_of_questions_is_open_thank_you, Toast.LENGTH_LONG).show();
        // The host must be a GameModesActivity. The list is reloaded only when the pack list is
        // the current fragment.
        final GameModesActivity gameModesActivity = (GameModesActivity) this.purchaseManager.activity;
        if (gameModesActivity.currentFragment.getClass() == PackListFragment.class) {
            ((PackListFragment) gameModesActivity.currentFragment).loadOfferings();
        }

        dialog.dismiss();
    }
}
