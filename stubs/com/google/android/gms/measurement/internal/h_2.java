// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

import measurement.ConsentMonitor;
import measurement.MeasurementLog;
import measurement.MeasurementPrefs;
import measurement.MeasurementRuntime;
import measurement.MeasurementUtils;
import measurement.RuntimeComponent;
import measurement.Scheduler;

public class h_2 implements RuntimeComponent {
    public static class PropertyClient {
        public void w(boolean reset) {}
        public void r(zzad property) {}
    }

    public static class EventFactory {
        public zzbg w(String appId, String name, Bundle params, String origin, long timestamp, boolean check) {
            return new zzbg();
        }
    }

    public final MeasurementRuntime a;
    public final AtomicReference<String> g = new AtomicReference<>();
    public final ConsentMonitor n;
    private final PropertyClient propertyClient = new PropertyClient();
    private final EventFactory eventFactory = new EventFactory();
    private final Collection<zzmh> triggerUris = new ArrayList<>();

    public h_2(MeasurementRuntime runtime) {
        this.a = runtime;
        this.n = new ConsentMonitor(runtime);
    }

    public MeasurementLog zzj() { return a.zzj(); }
    public PropertyClient m() { return propertyClient; }
    public void y(Boolean enabled, boolean persist) {}
    public void g() {}
    public void o() {}
    public EventFactory e() { return eventFactory; }
    public MeasurementPrefs d() { return new MeasurementPrefs(a.context); }
    public Collection<zzmh> N() { return triggerUris; }
    public void M() {}
    public MeasurementUtils n() { return a.getUtils(); }
    public Scheduler zzl() { return a.zzl(); }
    public void v(g_2 consent, long timestamp) {}
    public void u(g_2 consent) {}
    public void F(String origin, String name, String value, boolean check) {}
    public void J() {}

    @Override
    public d_2 getIdInfo() { return a.getAppIdInfo(); }
}
