// Stand-in for Google Play services internals (not served): only what the app's code calls.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskImpl<T> extends PendingTask<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;

    /**
     * Completing twice overwrites the result here. The Play services task throws when it is
     * completed a second time.
     */
    public synchronized void setResult(T result) {
        this.result = result;
        finish();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    public synchronized void setCanceled() {
        this.canceled = true;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable r : pending) r.run();
        pending.clear();
    }

    private synchronized PendingTask<T> whenDone(Executor executor, Runnable action) {
        Runnable r = () -> executor.execute(action);
        if (complete) r.run(); else pending.add(r);
        return this;
    }

    /**
     * Gives null before completion, or whatever value is stored after a failure or cancel. The
     * Play services task throws in each of those cases instead.
     */
    @Override public synchronized T getResult() { return result; }
    @Override public synchronized boolean isCanceled() { return canceled; }
    @Override public synchronized Exception getException() { return exception; }

    @Override
    public PendingTask<T> addSuccessListener(Executor executor, SuccessListener listener) {
        return whenDone(executor, () -> { if (!canceled && exception == null) listener.onSuccess(result); });
    }

    @Override
    public PendingTask<T> addFailureListener(Executor executor, FailureListener listener) {
        return whenDone(executor, () -> { if (exception != null) listener.onFailure(exception); });
    }

    @Override
    public PendingTask<T> addCanceledListener(Executor executor, CanceledListener listener) {
        return whenDone(executor, () -> { if (canceled) listener.onCanceled(); });
    }
}
