// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

public class SharedPreferenceMonitor {
    public final AtomicReference<Object> currentValue = new AtomicReference<>();
}
