// Stand-in for Google Play services internals (not served): only what the app's code calls.
package versions;

import android.os.Build;

public class VersionChecks {
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
