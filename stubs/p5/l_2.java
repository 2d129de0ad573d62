// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package p5;

/** Preconditions. */
public class l_2 {
    public static <T> T j(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
