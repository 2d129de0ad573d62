/*
 * Handles the main menu rate button. While the stored preference flag is unset, a click shows a
 * star-rating dialog preset to 5 stars. Pressing its button sets the flag, logs the stars and coin
 * balance, and then either opens the store page or shows a thank-you toast. Once the flag is set,
 * clicks skip the dialog, log a plain press and open the store page directly.
 */
package app.quiz;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import analytics.AnalyticsParam;
import net.prirenia.logoquiz.MainMenuActivity;
import net.prirenia.logoquiz.R;

public class RateButtonClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, activity.getApplicationContext());

        // This is the same SharedPreferences instance the coins controller holds, so the flag is
        // stored with its data.
        final SharedPreferences prefs = activity.coinsController.prefs;

        if (!prefs.getBoolean("logoquizuseralreadypressedratebuttonwithselectingstars", false)) {
            final Dialog rankDialog = new Dialog(activity,
                    R.style.myAlertDialogLight);
            Window window = rankDialog.getWindow();
            // так убираем стандартный бэкграунд
            window.setBackgroundDrawableResource(android.R.color.transparent);
            rankDialog.setContentView(R.layout.rank_dialog);
            final RatingBar ratingBar = rankDialog
                    .findViewById(R.id.dialogRatingBar);
            // A user who presses the button without touching the stars rates 5 and goes to the
            // store.
            ratingBar.setRating(5);

            Button cancelDialogButton = rankDialog.findViewById(R.id.rankDialogButton);
            cancelDialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // тут выключаем рейтинг
                    QuizUtils.playSound(1, activity.getApplicationContext());
                    // The flag is saved before the rating is read, so the dialog does not return
                    // whatever was chosen; apply() writes it asynchronously.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("logoquizuseralreadypressedratebuttonwithselectingstars", true);
                    editor.apply();
                    QuizUtils.logEvent(activity.analytics,
                            "rank_dialog_rate_button_pressed",
                            new AnalyticsParam("number_of_stars", (int) ratingBar.getRating()),
                            new AnalyticsParam("coins_balance", activity.coinsController.coins));
                    // Only 4 and 5 stars open the store; 3.5 stars, for example, only shows the
                    // toast.
                    if (ratingBar.getRating() >= 4.0) {
                        MainMenuActivity.openStorePage(activity);
                    } else {
                        Toast.makeText(activity, R.string.thanks_for_rate,
                                Toast.LENGTH_SHORT).show();
                    }
                    rankDialog.dismiss();
                }
            });

            // The window animation is set before show(), so it applies to this display.
            rankDialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
            rankDialog.show();
        } else {
            QuizUtils.logEvent(activity.analytics,
                    "rate_button_pressed",
                    new AnalyticsParam("coins_balance", activity.coinsController.coins));
            MainMenuActivity.openStorePage(activity);
        }
    }

    public RateButtonClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }
}
