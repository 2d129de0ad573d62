// Stand-in for Google Play services internals (not served): only what the app's code calls.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public class zav {
    public ConnectionResult d;
    public b_2 accountAccessor;

    public b_2 w2() {
        return accountAccessor;
    }
}
