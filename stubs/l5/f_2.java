// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package l5;

/** A result that is already there. */
public class f_2<R> {
    public final R result;

    public f_2(R result) { this.result = result; }

    public void addStatusListener(k6.j_2 listener) { listener.a(); }
}
