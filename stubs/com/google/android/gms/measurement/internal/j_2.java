// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.measurement.internal;

import java.util.List;

import measurement.AudienceEvaluator;
import measurement.ConfigStore;
import measurement.EventUploader;
import measurement.LocalDatabase;
import measurement.MeasurementLog;
import measurement.MeasurementRuntime;
import measurement.NetworkMonitor;
import measurement.Scheduler;
import measurement.UploadMonitor;
import measurement.UploadPolicy;
import measurement.UploadStateStore;

public class j_2 {
    public List<Runnable> p;
    public NetworkMonitor k;
    public LocalDatabase c;
    public e_2 a;
    public UploadStateStore i;
    public AudienceEvaluator f;
    public ConfigStore h;
    public EventUploader e;
    public UploadMonitor d;
    public int r;
    public int s;
    public boolean m;
    private final Scheduler scheduler = new Scheduler();
    private final MeasurementLog log = new MeasurementLog();
    private final UploadPolicy policy = new UploadPolicy();
    private final MeasurementRuntime.Clock clock = System::currentTimeMillis;

    public void S() {}
    public void I(zzo appMetadata) {}
    public zzo F(String appId) { return null; }
    public void j(zzad property, zzo appMetadata) {}
    public void C(zzad property, zzo appMetadata) {}
    public Scheduler zzl() { return scheduler; }
    public void U() {}
    public UploadPolicy L() { return policy; }
    public MeasurementLog zzj() { return log; }
    public LocalDatabase N() { return c; }
    public MeasurementRuntime.Clock zzb() { return clock; }
    public void z() {}
}
