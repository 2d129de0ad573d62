// Stand-in for Google Play services internals (not served): only what the app's code calls.
package tasks;

public class ContinuationRunner implements SuccessListener, FailureListener, CanceledListener {
    public final TaskImpl<Object> resultTask = new TaskImpl<>();
    public final TaskImpl<Object> completion = resultTask;
    public ResultContinuation continuation;

    @Override public void onSuccess(Object result) { completion.setResult(result); }
    @Override public void onFailure(Exception exception) { completion.setException(exception); }
    @Override public void onCanceled() { completion.setCanceled(); }
}
