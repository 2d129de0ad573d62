// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class g_2 {
    public enum a_2 {
        ANALYTICS_STORAGE
    }

    public final Boolean adStorage;
    public final Boolean analyticsStorage;
    public final int b;

    public g_2(Boolean adStorage, Boolean analyticsStorage, int source) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
        this.b = source;
    }

    /** Whether a setting from the proposed source may replace one from the current source. */
    public static boolean f(int proposedSource, int currentSource) {
        return proposedSource <= currentSource;
    }

    public static g_2 a(Bundle bundle, int source) {
        return new g_2(null, null, source);
    }

    public boolean r() { return adStorage != null || analyticsStorage != null; }
    public boolean q() { return !Boolean.FALSE.equals(analyticsStorage); }
    public boolean g(a_2 type) { return q(); }
}
