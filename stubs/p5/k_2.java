// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package p5;

public class k_2 {
    /** Converts a result into the value a task gives. */
    public interface a_2<R, T> {
        T a(R result);
    }
}
