/*
 * Builds and shows a one-off information dialog with an optional title, text and icon, a close
 * icon and an OK button. It can also show one rewarded-ad button chosen by type. Each button plays
 * sound 1 through QuizUtils. The ad buttons pass fixed coin amounts and event names to
 * RewardAdController.showAd and close the dialog only when showAd returns true.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import net.prirenia.logoquiz.R;

public class InformationDialog {

    /**
     * A null title, text or icon hides that view. rewardedVideoAdType picks the ad button: 0 shows
     * none, 1 "watch again", 2 double bonus, 3 triple bonus. Any other value leaves all three
     * buttons as the layout defines them. soundType 0 means no sound.
     */
    public void showInformationDialog(final Context context,
                                       String title,
                                       String informationText,
                                       Drawable icon,
                                       final int rewardedVideoAdType,
                                       final RewardAdController adController,
                                       boolean cancelOutsideTouch,
                                       int soundType) {
       final Dialog dialog;

       // Any exception while building the dialog reaches the empty handler at the end, so the
       // method returns without showing anything.
       try {
           dialog = new Dialog(context);
           dialog.setCanceledOnTouchOutside(cancelOutsideTouch);
           // The transparent window background lets only the inflated layout show.
           dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
           dialog.setContentView(R.layout.display_information_dialog);

           ImageButton buttonClose = dialog.findViewById(R.id.informationDialogCloseImageButton);

           buttonClose.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   QuizUtils.playSound(1, context);
                   dialog.dismiss();
               }
           });

           TextView textTitleView = dialog.findViewById(R.id.informationDialogTitleTextView);
           if (title != null) {
               textTitleView.setVisibility(View.VISIBLE);
               textTitleView.setText(title);
           } else {
               textTitleView.setVisibility(View.GONE);
           }

           TextView textView = dialog.findViewById(R.id.informationDialogTextTextView);
           if (informationText != null) {
               textView.setVisibility(View.VISIBLE);
               textView.setText(informationText);
           } else {
               textView.setVisibility(View.GONE);
           }

           ImageView imageView = dialog.findViewById(R.id.informationDialogTextIconImageView);
           if (icon != null) {
               imageView.setVisibility(View.VISIBLE);
               imageView.setImageDrawable(icon);
           } else {
               imageView.setVisibility(View.GONE);
           }

           Button watchAgainButton = dialog.findViewById(R.id.watchAdsVideoAgainButton);
           Button doubleYourBonusButton = dialog.findViewById(R.id.doubleYourBonusButton);
           Button tripleYourBonusButton = dialog.findViewById(R.id.tripleYourBonusButton);

           // A null controller hides all three ad buttons whatever the type, so the listeners
           // below never run with a null controller.
           if (rewardedVideoAdType == 0 ||
                   adController == null) {
               watchAgainButton.setVisibility(View.GONE);
               doubleYourBonusButton.setVisibility(View.GONE);
               tripleYourBonusButton.setVisibility(View.GONE);
           } else if (rewardedVideoAdType == 1) {
               doubleYourBonusButton.setVisibility(View.GONE);
               tripleYourBonusButton.setVisibility(View.GONE);
               // The label is filled with 60, the same amount passed to showAd below.
               watchAgainButton.setText(adController.activity.getString(R.string.watch_video_again_for_coins,
                       60));
               watchAgainButton.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       QuizUtils.playSound(1, context);
                       // The dialog stays open when showAd returns false, so the player can try
                       // again or close it.
                       if (adController.showAd(60, rewardedVideoAdType,
                               1, "watch_video_ads_again")) {
                           dialog.dismiss();
                       }
                   }
               });
           } else if (rewardedVideoAdType == 2) {
               watchAgainButton.setVisibility(View.GONE);
               tripleYourBonusButton.setVisibility(View.GONE);
               // Only this button's listener is set; its text stays as the layout defines it.
               doubleYourBonusButton.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       QuizUtils.playSound(1, context);
                       // This button passes 50 and 0 where the other two pass 60 and, for "watch
                       // again", 1.
                       if (adController.showAd(50, rewardedVideoAdType,
                               0, "double_daily_coins_bonus")) {
                           dialog.dismiss();
                       }
                   }
               });
           } else if (rewardedVideoAdType == 3) {
               watchAgainButton.setVisibility(View.GONE);
               doubleYourBonusButton.setVisibility(View.GONE);
               tripleYourBonusButton.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       QuizUtils.playSound(1, context);
                       if (adController.showAd(60, rewardedVideoAdType,
                               0, "triple_level_complete_coins_bonus")) {
                           dialog.dismiss();
                       }
                   }
               });
           }

           Button buttonOk = dialog.findViewById(R.id.informationDialogCloseButton);
           buttonOk.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   QuizUtils.playSound(1, context);
                   dialog.dismiss();
               }
           });

           // The animation is set on the window attributes before show() so it applies to the
           // opening.
           dialog.getWindow().getAttributes().windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
           dialog.show();
           // The sound plays after show(), and only for a non-zero sound type.
           if (soundType != 0) {
               QuizUtils.playSound(soundType, context);
           }

       } catch (Exception e) {}
    }
}
