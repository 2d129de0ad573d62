// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package com.google.android.gms.internal.play_billing;

public class zzfa {
    public zzfh result;
    public int type;

    public void zzi(zzfh result) { this.result = result; }
    public void zzk(int type) { this.type = type; }

    public Object zzc() {
        return new zzfb(this);
    }
}
