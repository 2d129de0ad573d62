// Stand-in for Google Play services internals (not served): only what the app's code calls.
package com.google.android.gms.common.api;

public class Status {
    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code <= 0;
    }
}
