// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import com.google.android.gms.measurement.internal.e_2;

public class UploadPolicy {
    public e_2 owner;
}
