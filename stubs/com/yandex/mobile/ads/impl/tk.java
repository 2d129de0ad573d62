// Stand-in for Yandex Mobile Ads' repackaged ExoPlayer internals (not served): only what the app's code calls.
package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.Map;

public interface tk {
    ut[] a();
    ut[] a(Uri uri, Map map);
}
