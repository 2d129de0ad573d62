// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import com.google.android.gms.measurement.internal.j_2;

import java.util.concurrent.atomic.AtomicLong;

public class UploadStateStore {
    public final j_2 service;
    public final AtomicLong firstRunTime = new AtomicLong();

    public UploadStateStore(j_2 service) {
        this.service = service;
    }

    public void initializeComponent() {}
}
