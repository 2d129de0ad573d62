/*
 * On click, starts a restore of past purchases through the Purchases SDK, using the shop's own
 * AdRequestFactory. Restored flags land in its preferences, and RestoreCallback handles the
 * result.
 */
package app.quiz;

import android.view.View;

import com.revenuecat.purchases.Purchases;

import net.prirenia.logoquiz.ShopActivity;

public class RestorePurchasesClickListener implements View.OnClickListener {

    public final ShopActivity shopActivity;

    public RestorePurchasesClickListener(ShopActivity a) {
        shopActivity = a;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, shopActivity);
        final AdRequestFactory manager = shopActivity.purchaseManager;
        Purchases.getSharedInstance().restorePurchases(new RestoreCallback(manager));
    }
}
