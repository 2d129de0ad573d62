// Stand-in for Yandex Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class AdSize {
    public final int width;

    private AdSize(int width) { this.width = width; }

    public static AdSize stickySize(Context context, int width) { return new AdSize(width); }
}
