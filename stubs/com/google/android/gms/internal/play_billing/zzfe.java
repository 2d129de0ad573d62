// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package com.google.android.gms.internal.play_billing;

public class zzfe {
    public int type;

    public void zzj(int type) { this.type = type; }

    public Object zzc() {
        return new zzff(type);
    }
}
