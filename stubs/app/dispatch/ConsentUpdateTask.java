// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package app.dispatch;

import com.google.android.gms.measurement.internal.c_2;
import com.google.android.gms.measurement.internal.h_2;

public class ConsentUpdateTask implements Runnable {
    public final h_2 facade;
    public final c_2 consent;

    public ConsentUpdateTask(h_2 facade, c_2 consent) {
        this.facade = facade;
        this.consent = consent;
    }

    @Override
    public void run() {}
}
