// Stand-in for Google Play services internals (not served): only what the app's code calls.
package com.google.android.gms.common;

public class ConnectionResult {
    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }

    public boolean x2() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "ConnectionResult{" + code + "}";
    }
}
