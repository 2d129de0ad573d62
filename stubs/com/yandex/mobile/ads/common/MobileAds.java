// Stand-in for Yandex Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
