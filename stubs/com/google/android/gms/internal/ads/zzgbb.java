// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package com.google.android.gms.internal.ads;

public class zzgbb {
    public static Object zzh(zzdpj value) {
        return value;
    }
}
