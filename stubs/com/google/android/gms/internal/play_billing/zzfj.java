// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package com.google.android.gms.internal.play_billing;

public class zzfj {
    public static zzfh zzv() {
        return new zzfh();
    }
}
