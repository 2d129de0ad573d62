// Stand-in for Google Play services internals (not served): only what the app's code calls.
package tasks;

public class ContinuationBridge implements SuccessListener, FailureListener, CanceledListener {
    public Object delegate = new Object();
    public Object callback;

    @Override public void onSuccess(Object result) {}
    @Override public void onFailure(Exception exception) { ((TaskCompletion) callback).setException(exception); }
    @Override public void onCanceled() { ((TaskCompletion) callback).cancel(); }
}
