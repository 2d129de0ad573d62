/*
 * Buys the third package in the list that OfferingsCallback built, then closes the coins dialog.
 * Because the list is a raw List cast per element, index 2 must hold a RevenueCat Package.
 */
package app.quiz;

import android.view.View;

import java.util.List;

public class ThirdPackClickListener implements View.OnClickListener {

    public final List packages;
    public final CoinsDialog coinsDialog;

    public ThirdPackClickListener(CoinsDialog coinsDialog, List packages) {
        this.coinsDialog = coinsDialog;
        this.packages = packages;
    }

    @Override
    public void onClick(View view) {
        QuizUtils.playSound(1, coinsDialog.activity.getApplicationContext());
        coinsDialog.purchaseHelper.purchase2((com.revenuecat.purchases.Package)packages.get(2));
        coinsDialog.dialog.dismiss();
    }
}
