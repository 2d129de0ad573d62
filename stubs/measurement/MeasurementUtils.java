// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcv;

public class MeasurementUtils {
    public final MeasurementRuntime runtime;

    public MeasurementUtils(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void checkOnWorkerThread() {}
    public MeasurementLog zzj() { return runtime.zzj(); }
    public boolean matchesDebugApp(String appId) { return false; }
    public boolean supportsTriggers() { return false; }

    public boolean hasPermission(String permission) {
        return runtime.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void returnLong(zzcv receiver, Long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        send(receiver, bundle);
    }

    public void returnString(zzcv receiver, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        send(receiver, bundle);
    }

    private void send(zzcv receiver, Bundle bundle) {
        try {
            receiver.zza(bundle);
        } catch (RemoteException e) {
            zzj().warning.logWithValue("Error returning value to wrapper", e);
        }
    }

    public MeasurementPreferences getPreferences() { return runtime.getPreferences(); }
}
