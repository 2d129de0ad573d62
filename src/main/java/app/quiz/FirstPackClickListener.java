/*
 * Buys the first package in the list that OfferingsCallback built, then closes the coins dialog.
 * Because the list is a raw List cast per element, index 0 must hold a RevenueCat Package.
 */
package app.quiz;

import android.view.View;

import java.util.List;

public class FirstPackClickListener implements View.OnClickListener {

    public final List packages;
    public final CoinsDialog coinsDialog;

    public FirstPackClickListener(CoinsDialog coinsDialog, List packages) {
        this.coinsDialog = coinsDialog;
        this.packages = packages;
    }

    @Override
    public void onClick(View view) {
        QuizUtils.playSound(1, coinsDialog.activity.getApplicationContext());
        coinsDialog.purchaseHelper.purchase2((com.revenuecat.purchases.Package) packages.get(0));
        coinsDialog.dialog.dismiss();
    }
}
