// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import com.google.android.gms.measurement.internal.d_2;

public interface RuntimeComponent {
    d_2 getIdInfo();
}
