/*
 * On click, plays sound 1 and finishes the shop activity passed in at construction.
 */
package app.quiz;

import android.view.View;

import net.prirenia.logoquiz.ShopActivity;

public class CloseShopClickListener implements View.OnClickListener {
    public final ShopActivity activity;

    public CloseShopClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, activity.getApplicationContext());
        activity.finish();
    }
}
