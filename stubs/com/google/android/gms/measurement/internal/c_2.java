// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class c_2 {
    public final Boolean adUserData;
    public final int a;
    public final Boolean adPersonalization;
    public final String b;

    public c_2(Boolean adUserData, int source, Boolean adPersonalization, String settings) {
        this.adUserData = adUserData;
        this.a = source;
        this.adPersonalization = adPersonalization;
        this.b = settings;
    }

    public static c_2 a(Bundle bundle, int source) {
        return new c_2(null, source, null, null);
    }

    public static Boolean c(Bundle bundle) {
        return null;
    }

    public boolean d() {
        return adUserData != null;
    }
}
