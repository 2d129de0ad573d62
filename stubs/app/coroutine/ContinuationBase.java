// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package app.coroutine;

import coroutines.Continuation;

public abstract class ContinuationBase implements Continuation<Object> {
    public final Continuation<Object> completion;

    public ContinuationBase(Continuation<Object> completion) {
        this.completion = completion;
    }

    protected void releaseIntercepted() {}

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
