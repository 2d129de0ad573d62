// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class IntProgressionIterator implements Iterator<Integer> {
    private int next;
    private final int last;

    public IntProgressionIterator(int first, int last) {
        this.next = first;
        this.last = last;
    }

    @Override
    public boolean hasNext() {
        return next <= last;
    }

    public int nextInt() {
        if (next > last) throw new NoSuchElementException();
        return next++;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
