// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package core;

public final class StatePair<A, B> {
    public final A first;
    public final B second;

    public StatePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
