// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package b7;

public interface e_2<T> {
    void onComplete(j_2<T> task);
}
