// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package app.ads2;

import android.content.Context;

public class AdsOwner {
    public void handleLoadError(Context context, String message, boolean a, boolean b) {}
}
