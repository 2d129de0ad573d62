// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package b7;

import java.util.ArrayList;
import java.util.List;

/** A task: listeners run once its result is set. */
public class j_2<T> {
    private T result;
    private boolean done;
    private final List<e_2<T>> listeners = new ArrayList<>();

    /** Whether it succeeded. */
    public boolean p() { return done; }

    /** Its result. */
    public T l() { return result; }

    /** Adds a listener for completion. */
    public j_2<T> b(e_2<T> listener) {
        if (done) listener.onComplete(this); else listeners.add(listener);
        return this;
    }

    public void set(T value) {
        result = value;
        done = true;
        for (e_2<T> l : listeners) l.onComplete(this);
        listeners.clear();
    }
}
