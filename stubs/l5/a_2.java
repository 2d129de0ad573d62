// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package l5;

/** API descriptor. */
public class a_2 {
    /** Client key. */
    public static class g_2<C> {}
}
