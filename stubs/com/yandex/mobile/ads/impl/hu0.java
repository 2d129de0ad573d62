// Stand-in for Yandex Mobile Ads' repackaged ExoPlayer internals (not served): only what the app's code calls.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public class hu0 {
    public static wf c(Bundle bundle) {
        return null;
    }
}
