// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbdc {
    public static final Object zzks = new Object();

    public static void zza(Context context) {}
}
