// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package com.google.android.gms.internal.ads;

public class zzbet {
    public static class Flag {
        public Object zze() {
            return Boolean.FALSE;
        }
    }

    public static final Flag zza = new Flag();
    public static final Flag zzb = new Flag();
}
