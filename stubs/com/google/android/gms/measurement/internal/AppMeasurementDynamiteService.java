// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime b;
}
