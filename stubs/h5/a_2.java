// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package h5;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Sign-in entry point. */
public class a_2 {
    /** The signed-in account: none, unless a test signs one in. */
    public static GoogleSignInAccount account;

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount b(Context context) { return account; }

    /** The sign-in client. */
    public static b_2 a(Context context, GoogleSignInOptions options) { return new b_2(); }
}
