// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.measurement.internal;

public class zznc {
    public final String name;
    public final long timestamp;
    public final Object value;
    public final String origin;

    public zznc(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    public Object w2() {
        return value;
    }
}
