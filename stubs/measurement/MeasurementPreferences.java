// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.c_2;
import com.google.android.gms.measurement.internal.g_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementPreferences {
    public SharedPreferences sharedPreferences;
    public final AtomicReference<Boolean> personalizedAds = new AtomicReference<>();
    public final AtomicLong firstOpenTime = new AtomicLong();
    public final AtomicReference<Boolean> adPersonalizationPending = new AtomicReference<>();
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    public final AtomicReference<String> featureRollouts = new AtomicReference<>();
    public final AtomicReference<Bundle> defaultEventParameters = new AtomicReference<>();
    public final AtomicBoolean measurementInitialized = new AtomicBoolean();
    public final AtomicLong sessionId = new AtomicLong();
    private Boolean measurementEnabled;
    private boolean deferredCollection;

    public MeasurementPreferences(Context context) {
        if (context != null) sharedPreferences = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
    }

    public void checkOnWorkerThread() {}
    public SharedPreferences getSharedPreferences() { return sharedPreferences; }
    public Boolean getMeasurementEnabled() { return measurementEnabled; }
    public void setMeasurementEnabled(Boolean enabled) { measurementEnabled = enabled; }
    public g_2 getConsentSettings() { return new g_2(null, null, 0); }
    public boolean canSetConsent(int source) { return true; }
    public c_2 getDmaConsent() { return new c_2(null, 0, null, null); }
    public void setDeferredCollection(boolean deferred) { deferredCollection = deferred; }
    public boolean isSessionExpired(long now) { return true; }
}
