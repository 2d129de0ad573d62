// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import android.content.ComponentName;

import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.atomic.AtomicReference;

public class ServiceClient {
    public final MeasurementRuntime host;
    public MeasurementService service;

    public ServiceClient(MeasurementRuntime host) {
        this.host = host;
    }

    public void initialize() {}
    public void checkOnWorkerThread() {}
    public void checkInitialized() {}
    public zzo createAppMetadata(boolean flag) { return new zzo(); }
    public zzo buildAppMetadata(boolean flag) { return new zzo(); }
    /**
     * Runs the task at once even when no service is bound. The measurement library queues it until
     * the connection is up.
     */
    public void runWhenConnected(Runnable task) { task.run(); }
    public void runOnService(Runnable task) { task.run(); }
    public void onServiceActive() {}
    public boolean isConnected() { return service != null; }
    public void flushPendingTasks() {}
    public void resetIdleTimer() {}
    public void sendQueuedTasks() {}
    public void clearLocalData() {}
    public void reconnect() {}
    public void requestAppInstanceId(AtomicReference<String> result) {}
    public MeasurementLog zzj() { return host.zzj(); }

    public static void handleServiceDisconnected(ServiceClient client, ComponentName name) {
        client.service = null;
    }
}
