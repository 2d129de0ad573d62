// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package com.google.android.gms.ads.internal.client;

public class zze {
    public String c_5;
}
