// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package adsclient;

import android.content.Context;

public class AdsInitializer {
    public final Object lock = new Object();

    public void initialize(Context context) {}
}
