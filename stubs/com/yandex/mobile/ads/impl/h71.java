// Stand-in for Yandex Mobile Ads' repackaged ExoPlayer internals (not served): only what the app's code calls.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public class h71 {
    public static wf b(Bundle bundle) {
        return null;
    }
}
