// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package j6;

import com.google.android.gms.games.event.Event;

import java.util.ArrayList;

/** Event buffer. */
public class a_2 extends ArrayList<Event> {
    /** Releases the buffer's events. */
    public void release() { clear(); }
}
