// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.measurement.internal;

public class zzad {
    public final String b;
    public final String origin;
    public final zznc d;

    public zzad(String appId, String origin, zznc property, long creationTimestamp, boolean active,
            String triggerEventName, zzbg timedOutEvent, long triggerTimeout, zzbg triggeredEvent,
            long timeToLive, zzbg expiredEvent) {
        this.b = appId;
        this.origin = origin;
        this.d = property;
    }
}
