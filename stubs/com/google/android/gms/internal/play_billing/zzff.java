// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package com.google.android.gms.internal.play_billing;

public class zzff {
    public final int type;

    zzff(int type) {
        this.type = type;
    }

    public static zzfe zzv() {
        return new zzfe();
    }
}
