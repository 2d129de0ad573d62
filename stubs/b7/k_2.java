// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package b7;

/** Task completion source. */
public class k_2<T> {
    public final j_2<T> a = new j_2<>();
}
