// Stand-in for Yandex Mobile Ads' repackaged ExoPlayer internals (not served): only what the app's code calls.
package com.yandex.mobile.ads.impl;

public class kv {
    public static ut[] b() {
        return new ut[0];
    }
}
