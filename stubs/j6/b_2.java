// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package j6;

/** Events API. */
public class b_2 {
    public l5.f_2<a_2> load(l5.e_2 client, boolean forceReload) {
        a_2 result = new a_2();
        result.events = h6.b_2.load();
        return new l5.f_2<>(result);
    }

    /** Loaded events. */
    public static class a_2 {
        public j6.a_2 events;
    }
}
