// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import com.google.android.gms.internal.measurement.zzdd;

public class InitOptions {
    public long configVersion;
    public zzdd initParams;
}
