// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package com.google.android.gms.games.event;

/** A Games event and its count. */
public class Event {
    private final String id;
    private final long value;

    public Event(String id, long value) { this.id = id; this.value = value; }

    public long getValue() { return value; }

    /** The event id. */
    public String b0() { return id; }
}
