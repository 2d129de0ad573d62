// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.internal.measurement;

public class zznp {
    public static boolean zza() {
        return false;
    }
}
