/*
 * Receives the RevenueCat offerings requested by CoinsDialog and updates that dialog's views. On
 * success it labels the three buy buttons with fixed coin amounts and package prices, attaches one
 * purchase listener per package index, reveals the buttons and hides the spinner. If the offering
 * is missing or an error occurs, it shows the connection message instead. Each group of view
 * updates sits inside a catch that swallows any exception.
 */
package app.quiz;

import android.view.View;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.List;

import net.prirenia.logoquiz.R;

public class OfferingsCallback implements ReceiveOfferingsCallback {

    public final CoinsDialog dialog;
    public final String offeringId;

    public OfferingsCallback(CoinsDialog dialog, String offeringId) {
        this.dialog = dialog;
        this.offeringId = offeringId;
    }

    @Override
    public void onReceived(Offerings offerings) {
        if (offerings.get(offeringId) != null) {
            List<com.revenuecat.purchases.Package> packageList = offerings.get(offeringId).getAvailablePackages();
            // The list needs at least three packages. With fewer, get(1) or get(2) throws, the
            // empty catch swallows it, and the visibility calls are never reached, so the buttons
            // stay hidden and the spinner stays visible.
            try {
                dialog.buyCoinsButton1.setText(dialog.activity.getString(R.string.buy_coins, 400,
                        packageList.get(0).getProduct().getPrice().getFormatted()));
                dialog.buyCoinsButton1.setOnClickListener(new FirstPackClickListener(dialog, packageList));
                dialog.buyCoinsButton2.setText(dialog.activity.getString(R.string.buy_coins, 1500,
                        packageList.get(1).getProduct().getPrice().getFormatted()));
                dialog.buyCoinsButton2.setOnClickListener(new SecondPackClickListener(dialog, packageList));
                dialog.buyCoinsButton3.setText(dialog.activity.getString(R.string.buy_coins, 3000,
                        packageList.get(2).getProduct().getPrice().getFormatted()));
                dialog.buyCoinsButton3.setOnClickListener(new ThirdPackClickListener(dialog, packageList));
                dialog.buyCoinsButton1.setVisibility(View.VISIBLE);
                dialog.buyCoinsButton2.setVisibility(View.VISIBLE);
                dialog.buyCoinsButton3.setVisibility(View.VISIBLE);

                if (!dialog.purchaseHelper.isAdsOff()) {
                    // This prefixes "+ " to the caption's current text on every call, so it relies
                    // on running once per dialog.
                    dialog.offAdsCaptureTextView.setText("+ " + dialog.offAdsCaptureTextView.getText());
                    dialog.offAdsCaptureTextView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the caption's space in the layout, whereas GONE would remove
                    // it.
                    dialog.offAdsCaptureTextView.setVisibility(View.INVISIBLE);
                }

                dialog.loadingProgressBar.setVisibility(View.GONE);
            }
            catch (Exception e) {
            }
        } else {
            try {
                dialog.connectToInternetTextView.setVisibility(View.VISIBLE);
                dialog.loadingProgressBar.setVisibility(View.GONE);
            }
            catch (Exception e) {
            }
        }
    }

    @Override
    public void onError(PurchasesError purchasesError) {
        try {
            dialog.connectToInternetTextView.setVisibility(View.VISIBLE);
            dialog.loadingProgressBar.setVisibility(View.GONE);
        }
        catch (Exception e) {
        }
    }
}
