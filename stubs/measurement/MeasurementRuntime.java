// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import android.content.Context;

import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.h_2;

import java.util.concurrent.atomic.AtomicInteger;

public class MeasurementRuntime {
    public interface Clock {
        long currentTimeMillis();
    }

    public static class Monitor {
        public void markReady() {}
    }

    public static class Config {
        public boolean isEnabled(FeatureFlags flag) { return false; }
        public Boolean getBooleanFlag(String name) { return null; }
        public boolean isServiceSide() { return false; }
        public boolean hasDeferredSetting() { return false; }
    }

    public static class SessionTimer {
        public void start() {}
    }

    public static class LifecycleMonitor {
        public final SessionTimer sessionTimer = new SessionTimer();
    }

    public PlatformInfo platformInfo;
    public d_2 appIdInfo;
    public LocalStore localStore;
    public ServiceClient serviceClient;
    public final Monitor stateMonitor = new Monitor();
    public final Monitor configMonitor = new Monitor();
    public final AtomicInteger initializedComponentCount = new AtomicInteger();
    public int expectedComponentCount;
    public String configuredAppId;
    public boolean initialized;
    public long startTime;
    public Context context;
    public Clock clock = System::currentTimeMillis;
    public Config config = new Config();

    private final Scheduler scheduler = new Scheduler();
    private final MeasurementLog log = new MeasurementLog();
    private final LifecycleMonitor lifecycleMonitor = new LifecycleMonitor();
    private MeasurementUtils utils;
    private MeasurementPreferences preferences;
    private h_2 facade;

    public Scheduler zzl() { return scheduler; }
    public MeasurementLog zzj() { return log; }

    public synchronized MeasurementUtils getUtils() {
        if (utils == null) utils = new MeasurementUtils(this);
        return utils;
    }

    public synchronized MeasurementPreferences getPreferences() {
        if (preferences == null) preferences = new MeasurementPreferences(context);
        return preferences;
    }

    public synchronized h_2 getFacade() {
        if (facade == null) facade = new h_2(this);
        return facade;
    }

    public d_2 getAppIdInfo() { return appIdInfo; }
    public boolean canUpload() { return false; }
    public boolean isEnabled() { return false; }
    public boolean e() { return isEnabled(); }
    public LifecycleMonitor getLifecycleMonitor() { return lifecycleMonitor; }
    public ServiceClient getServiceClient() { return serviceClient; }
    public ServiceClient s() { return serviceClient; }
    public String getAppIdentifier() { return configuredAppId; }

    public static void checkComponent(LocalStore component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
