// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package n5;

import java.util.Iterator;

/** Iterates a data buffer. */
public class c_2<T> implements Iterator<T> {
    private final Iterator<T> it;

    public c_2(Iterable<T> buffer) { it = buffer.iterator(); }

    public boolean hasNext() { return it.hasNext(); }

    public T next() { return it.next(); }
}
