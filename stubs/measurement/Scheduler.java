// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Scheduler {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    public void post(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public void checkOnWorkerThread() {}
}
