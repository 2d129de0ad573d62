// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import com.google.android.gms.measurement.internal.zzo;

public interface MeasurementService {
    void setCurrentScreen(long instanceId, String screenName, String screenClass, String packageName);
    void sendMeasurementEnabled(zzo appMetadata);
}
