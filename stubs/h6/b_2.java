// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package h6;

import android.app.Activity;

import com.google.android.gms.games.event.Event;

import java.util.LinkedHashMap;
import java.util.Map;

/** Events client. */
public class b_2 extends l5.d_2<d_2.a_2> {
    /** Converts loaded events into their buffer. */
    public static final p5.k_2.a_2<j6.b_2.a_2, j6.a_2> a = result -> result.events;

    public b_2(Activity activity, d_2.a_2 options) {}

    /** The events written so far, summed by id. */
    public static j6.a_2 load() {
        Map<String, Long> sums = new LinkedHashMap<>();
        for (Object call : written)
            if (call instanceof n_2) sums.merge(((n_2) call).eventId, (long) ((n_2) call).steps, Long::sum);
        j6.a_2 buffer = new j6.a_2();
        sums.forEach((id, value) -> buffer.add(new Event(id, value)));
        return buffer;
    }
}
