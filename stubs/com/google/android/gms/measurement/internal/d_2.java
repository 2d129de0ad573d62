// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementRuntime;

public class d_2 {
    public final MeasurementRuntime a;
    public final long configVersion;
    public boolean b;
    public String p;
    public String m;

    public d_2(MeasurementRuntime runtime, long configVersion) {
        this.a = runtime;
        this.configVersion = configVersion;
    }

    public void p() {}
    public void u() {}
    public void o() {}
    public void t() {}
    public String r() { return p; }
    public String s() { return p; }
}
