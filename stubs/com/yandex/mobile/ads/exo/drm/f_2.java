// Stand-in for Yandex Mobile Ads' repackaged ExoPlayer internals (not served): only what the app's code calls.
package com.yandex.mobile.ads.exo.drm;

public class f_2 {
    public interface a_2 {
        void c();
    }
}
