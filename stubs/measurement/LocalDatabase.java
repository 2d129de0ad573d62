// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import com.google.android.gms.measurement.internal.j_2;

public class LocalDatabase {
    public final j_2 service;

    public LocalDatabase(j_2 service) {
        this.service = service;
    }

    public void initializeComponent() {}
    public void cleanUp() {}
}
