// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.c_2;

public class MeasurementPrefs {
    private final SharedPreferences preferences;
    private final SparseArray<Long> triggerTimestamps = new SparseArray<>();

    public MeasurementPrefs(Context context) {
        preferences = context == null ? null : context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
    }

    /**
     * This check does nothing in this stub, while the measurement library throws
     * IllegalStateException when called off its worker thread.
     */
    public void checkOnWorkerThread() {}
    public c_2 getConsentSettings() { return new c_2(null, 0, null, null); }
    public SharedPreferences getPreferences() { return preferences; }
    public SparseArray<Long> getTriggerTimestamps() { return triggerTimestamps; }
}
