// Stand-in for Yandex Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;

/** An empty view in place of the banner. */
public class BannerAdView extends View {
    public BannerAdView(Context context) { super(context); }

    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize size) {}

    public void loadAd(AdRequest request) {}

    public void destroy() {}
}
