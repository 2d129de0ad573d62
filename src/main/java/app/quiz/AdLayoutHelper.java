package app.quiz;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.BaseAdWrapper;

/**
 * Shows the banner of an activity, or shrinks its layout when ads are off.
 */
public class AdLayoutHelper {
    /**
    Constructor.
     @param activity used for the display metrics
     @param config checks the 'Ads Off' flag
     @param layout banner layout of a particular activity
     @param banner banner shown in the layout
     */
    public AdLayoutHelper(Activity activity, AdRequestFactory config, LinearLayout layout,
                          BaseAdWrapper banner) {
        this.config = config;
        this.layout = layout;
        this.banner = banner;

        if (!config.isAdsOff()) {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            // Converts pixels to dp: 1080 px at density 2.75 is about 392.7 dp.
            float screenWidthPixels = displayMetrics.widthPixels;

            // width in dp
            banner.show(screenWidthPixels / displayMetrics.density, layout);
        } else {
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            // Scales a fixed pixel height to 70%: 100 becomes 70.
            layoutParams.height = (int) (layoutParams.height * 0.7);
        }
    }

    /**
     * Covers ads being switched off after a banner has already loaded.
     */
    public void applyHeight() {
        if (banner.isLoaded() && config.isAdsOff()) {
            banner.destroy();
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = (int) (layoutParams.height * 0.7);
        }
    }

    public AdRequestFactory config;
    public LinearLayout layout;
    public BaseAdWrapper banner;
}
