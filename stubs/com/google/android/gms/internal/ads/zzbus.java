// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbus {
    public static zzbus zza(Context context) {
        return new zzbus();
    }

    public void zzf(Throwable error, String where) {}
}
