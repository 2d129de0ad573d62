// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package com.google.android.gms.internal.play_billing;

public class zzfh {
    public int code;
    public String message;
    public int type;

    public void zzj(int code) { this.code = code; }
    public void zzi(String message) { this.message = message; }
    public void zzk(int type) { this.type = type; }
}
