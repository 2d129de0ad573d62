// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package h5;

import android.content.Intent;

/** Sign-in client. */
public class b_2 {
    /** The sign-in intent; nothing here answers it. */
    public Intent a() { return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN"); }
}
