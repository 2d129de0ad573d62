// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package h6;

/** Annotated data. */
public class a_2<T> {
    public final T a;

    public a_2(T a) { this.a = a; }
}
