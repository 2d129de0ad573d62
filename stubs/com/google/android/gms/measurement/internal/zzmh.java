// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.measurement.internal;

public class zzmh {
    public int d;
    public long c_5;
}
