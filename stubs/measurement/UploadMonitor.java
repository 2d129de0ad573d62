// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import com.google.android.gms.measurement.internal.j_2;

public class UploadMonitor {
    public final j_2 service;

    public UploadMonitor(j_2 service) {
        this.service = service;
    }
}
