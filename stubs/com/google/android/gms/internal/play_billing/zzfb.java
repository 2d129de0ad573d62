// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package com.google.android.gms.internal.play_billing;

public class zzfb {
    public final zzfa fields;

    zzfb(zzfa fields) {
        this.fields = fields;
    }

    public static zzfa zzv() {
        return new zzfa();
    }
}
