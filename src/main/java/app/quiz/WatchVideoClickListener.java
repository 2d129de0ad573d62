package app.quiz;

import android.view.View;

public class WatchVideoClickListener implements View.OnClickListener {

    public final CoinsDialog coinsDialog;

    public WatchVideoClickListener(CoinsDialog coinsDialog) {
        this.coinsDialog = coinsDialog;
    }

    @Override
    public void onClick(View view) {
        QuizUtils.playSound(1, coinsDialog.activity.getApplicationContext());
        // The dialog closes only when showAd returns true. Otherwise it stays open.
        if(coinsDialog.purchaseHelper.billingHandler.showAd(50, 0, 1, "watch_video_ads")) {
            coinsDialog.dialog.dismiss();
        }
    }
}
