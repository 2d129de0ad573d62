// Stand-in for Google Play services internals (not served): only what the app's code calls.
package platform;

import android.os.Build;

public class VersionCheck {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
