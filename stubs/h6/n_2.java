// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package h6;

/** Increments an event. */
public class n_2 {
    public final String eventId;
    public final int steps;

    public n_2(String eventId, int steps) { this.eventId = eventId; this.steps = steps; }
}
