/*
 * A Yandex Mobile Ads banner wrapper that mirrors AdMobBanner. show creates a BannerAdView, sizes
 * it as a sticky banner for the given width, adds it to the container and loads an ad. destroy
 * removes and releases it.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

public class YandexBanner extends BaseAdWrapper {

    public BannerAdView banner = null;

    public YandexBanner(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    @Override
    public boolean isLoaded() {
        // This is true once show has created the view, whether or not an ad has loaded.
        return banner!=null;
    }

    @Override
    public void show(float width,LinearLayout container) {
        banner = new BannerAdView(activity);
        banner.setAdUnitId(adUnitId);
        // The float width is truncated to int. stickySize lets the SDK choose the banner height
        // for that width.
        banner.setAdSize(AdSize.stickySize(activity, (int)width));
        container.addView(banner);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        banner.loadAd(bannerAdRequest);
    }

    @Override
    public void destroy() {
        // Hides the view, takes it out of its parent, destroys it and forgets it.
        if(banner!=null) {
            banner.setVisibility(View.GONE);
            ((ViewGroup) banner.getParent()).removeView(banner);
            banner.destroy();
            banner = null;
        }
    }

}
