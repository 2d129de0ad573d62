// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package l5;

import java.util.ArrayList;
import java.util.List;

/** Client of one Games API: each write is kept, in order. */
public class d_2<O> {
    public static final List<Object> written = new ArrayList<>();

    public e_2 asGoogleApiClient() { return new e_2(); }

    public void doWrite(Object call) { written.add(call); }
}
