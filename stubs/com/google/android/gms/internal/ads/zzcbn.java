// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzcbn {
    private static final String TAG = "Ads";

    public static void zze(String message) { Log.i(TAG, message); }
    public static void zzi(String message) { Log.i(TAG, message); }
    public static void zzj(String message) { Log.w(TAG, message); }
    public static void zzf(String message, Throwable t) { Log.e(TAG, message, t); }
    public static void zzh(String message, Throwable t) { Log.e(TAG, message, t); }
    public static void zzk(String message, Throwable t) { Log.w(TAG, message, t); }
}
