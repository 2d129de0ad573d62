// Stand-in for Google Play services internals (not served): only what the app's code calls.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public class zak {
    public ConnectionResult c_5;
    public zav d;
}
