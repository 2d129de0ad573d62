// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class zzb {
    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }
}
