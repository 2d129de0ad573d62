// Stand-in for Yandex Mobile Ads' repackaged ExoPlayer internals (not served): only what the app's code calls.
package pc;

import android.net.Uri;

import com.yandex.mobile.ads.impl.tk;
import com.yandex.mobile.ads.impl.ut;

import java.util.Map;

public class k2_2 {
    public static ut[] b() {
        return new ut[0];
    }

    public static ut[] a(tk factory, Uri uri, Map map) {
        return factory.a();
    }
}
