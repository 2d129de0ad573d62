// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package tuples;

import java.util.Objects;

public final class StatePair<A, B> {
    public final A first;
    public final B second;

    public StatePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StatePair)) return false;
        StatePair<?, ?> other = (StatePair<?, ?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
