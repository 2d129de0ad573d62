// Stand-in for Google's UMP consent SDK (not served): only what the app's code calls.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zza {
    private static final zza INSTANCE = new zza();
    private final c8.c_2 information = new c8.c_2();

    public static zza zza(Context context) {
        return INSTANCE;
    }

    public c8.c_2 zzb() {
        return information;
    }
}
