/*
 * Builds and shows the coin dialog, then fills it asynchronously. The constructor inflates the
 * layout and wires the watch-video and shop buttons. It hides the three buy buttons and both
 * captions and shows a progress bar before calling show(). It then asks RevenueCat for an
 * offering, and OfferingsCallback later reads the public fields here to label the buy buttons.
 * That callback also swaps the spinner for either the buttons or the connection message. The pack,
 * shop and video listeners read activity, purchaseHelper, analytics and dialog back from this
 * object.
 */
package app.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Purchases;

import net.prirenia.logoquiz.R;

public class CoinsDialog {
    public Activity activity;
    public Dialog dialog;
    public Button buyCoinsButton1;
    public Button buyCoinsButton2;
    public Button buyCoinsButton3;
    public FirebaseAnalytics analytics;
    public AdRequestFactory purchaseHelper;

    public TextView offAdsCaptureTextView;
    public TextView connectToInternetTextView;
    public ProgressBar loadingProgressBar;

    public CoinsDialog(Activity activity, FirebaseAnalytics analytics, AdRequestFactory purchaseHelper)
    {
        this.activity = activity;
        this.analytics = analytics;
        this.purchaseHelper = purchaseHelper;

        dialog = new Dialog(this.activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.choose_method_to_earn_coins_dialog);

        Button watchVideoButton = dialog.findViewById(R.id.watchAdsVideoButton);

        // The 50 in this label matches the amount WatchVideoClickListener passes to showAd.
        watchVideoButton.setText(this.activity.getString(R.string.watch_video_for_coins, 50));
        watchVideoButton.setOnClickListener(new WatchVideoClickListener(CoinsDialog.this));

        buyCoinsButton1 = dialog.findViewById(R.id.buyCoinsButton1);
        buyCoinsButton2 = dialog.findViewById(R.id.buyCoinsButton2);
        buyCoinsButton3 = dialog.findViewById(R.id.buyCoinsButton3);
        offAdsCaptureTextView = dialog.findViewById(R.id.offAdsCaptureTextView);
        loadingProgressBar = dialog.findViewById(R.id.processLoadingGetCoinsDialogProgressBar);

        Button goToShopButton = dialog.findViewById(R.id.goToShopButton);
        goToShopButton.setOnClickListener(new GoToShopClickListener(CoinsDialog.this));

        connectToInternetTextView = dialog.findViewById(R.id.connectToInternetRequestTextView);

        // The buy buttons stay hidden until OfferingsCallback has given each of them a price and a
        // listener.
        buyCoinsButton1.setVisibility(View.GONE);
        buyCoinsButton2.setVisibility(View.GONE);
        buyCoinsButton3.setVisibility(View.GONE);
        offAdsCaptureTextView.setVisibility(View.GONE);
        connectToInternetTextView.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.VISIBLE);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
        dialog.show();

        // Users with ads off get a different offering id, so the packs shown depend on that state.
        final String offeringId = this.purchaseHelper.isAdsOff() ? "coins_when_ads_off" : "coins";

        try {
            Purchases.getSharedInstance().getOfferings(new OfferingsCallback(CoinsDialog.this, offeringId));
        }
        catch (Exception e) {
            // If getSharedInstance or getOfferings throws synchronously, no callback will arrive,
            // so the connection message replaces the spinner here instead.
            try {
                connectToInternetTextView.setVisibility(View.VISIBLE);
                loadingProgressBar.setVisibility(View.GONE);
            }
            catch (Exception e1) {
            }
        }
    }
}
