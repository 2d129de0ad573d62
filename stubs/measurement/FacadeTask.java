// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import com.google.android.gms.measurement.internal.h_2;

public class FacadeTask implements Runnable {
    public final h_2 facade;
    public final int kind;

    public FacadeTask(h_2 facade, int kind) {
        this.facade = facade;
        this.kind = kind;
    }

    @Override
    public void run() {}
}
