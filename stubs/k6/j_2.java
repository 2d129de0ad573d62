// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package k6;

/** Passes a pending result, converted, on to a task. */
public class j_2 {
    private final p5.k_2.a_2 converter;
    private final l5.f_2 pending;
    private final b7.k_2 source;

    public j_2(p5.k_2.a_2 converter, l5.f_2 pending, b7.k_2 source) {
        this.converter = converter;
        this.pending = pending;
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    public void a() { source.a.set(new h6.a_2<>(converter.a(pending.result))); }
}
