// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package ranges;

public class LongRange {
    public final long first;
    public final long last;

    public LongRange(long first, long last) {
        this.first = first;
        this.last = last;
    }

    public boolean contains(long value) {
        return first <= value && value <= last;
    }
}
