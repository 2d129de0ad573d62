// Stand-in for Google Play services internals (not served): only what the app's code calls.
package tasks;

import java.util.concurrent.Executor;

public abstract class PendingTask<T> {
    public abstract T getResult();
    public abstract boolean isCanceled();
    public abstract Exception getException();
    public abstract PendingTask<T> addSuccessListener(Executor executor, SuccessListener listener);
    public abstract PendingTask<T> addFailureListener(Executor executor, FailureListener listener);
    public abstract PendingTask<T> addCanceledListener(Executor executor, CanceledListener listener);
}
