// Stand-in for Yandex Mobile Ads' repackaged ExoPlayer internals (not served): only what the app's code calls.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public interface wf {
    interface a_2 {
        wf fromBundle(Bundle bundle);
    }
}
