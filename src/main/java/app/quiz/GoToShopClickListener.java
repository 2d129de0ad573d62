/*
 * Moves from the coins dialog to the shop: plays a click sound, logs an open_shop event, starts
 * ShopActivity and dismisses the dialog.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import analytics.AnalyticsParam;
import net.prirenia.logoquiz.ShopActivity;

public class GoToShopClickListener implements View.OnClickListener {
    public final CoinsDialog coinsDialog;

    public GoToShopClickListener(CoinsDialog coinsDialog) {
        this.coinsDialog = coinsDialog;
    }

    @Override
    public void onClick(View view) {
        QuizUtils.playSound(1, coinsDialog.activity.getApplicationContext());
        // from_activity receives Class.toString(), which is "class " followed by the fully
        // qualified name, e.g. "class net.prirenia.logoquiz.MainMenuActivity".
        QuizUtils.logEvent(coinsDialog.analytics, "open_shop"
                , new AnalyticsParam("from_activity", coinsDialog.activity.getClass().toString()));
        Intent intent = new Intent(coinsDialog.activity, ShopActivity.class);
        coinsDialog.activity.startActivity(intent);
        coinsDialog.dialog.dismiss();
    }
}
