// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package app.dispatch;

import android.os.Looper;

public class ThreadChecks {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
