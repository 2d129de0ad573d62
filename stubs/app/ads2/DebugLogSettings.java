// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package app.ads2;

import android.content.Context;

public class DebugLogSettings {
    public final Context context;

    public DebugLogSettings(Context context) {
        this.context = context;
    }

    public concurrent.PendingTask zzb() {
        return new concurrent.PendingTask();
    }
}
