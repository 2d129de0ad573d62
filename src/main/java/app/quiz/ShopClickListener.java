/*
 * Plays sound 1, logs an "open_shop" event with the caller's class name, then opens ShopActivity.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import net.prirenia.logoquiz.MainMenuActivity;
import net.prirenia.logoquiz.ShopActivity;

import analytics.AnalyticsParam;

public class ShopClickListener implements View.OnClickListener {

    public final MainMenuActivity activity;

    public ShopClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, this.activity.getApplicationContext());
        QuizUtils.logEvent(this.activity.analytics, "open_shop",
                new AnalyticsParam("from_activity", this.activity.getClass().toString()));
        Intent intent = new Intent(this.activity, ShopActivity.class);
        this.activity.startActivity(intent);
    }
}
