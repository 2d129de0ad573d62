// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package h6;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Games entry point. */
public class d_2 {
    public static final l5.a_2.g_2<k6.f_2> a = new l5.a_2.g_2<>();

    /** The events API. */
    public static final j6.b_2 f = new j6.b_2();

    /** The leaderboards client of a signed-in account. */
    public static l5.d_2 a(Activity activity, GoogleSignInAccount account) {
        p5.l_2.j(account, "GoogleSignInAccount must not be null");
        return new l5.d_2<>();
    }

    /** Games options for an account. */
    public static a_2 b(GoogleSignInAccount account) { return new a_2(); }

    public static class a_2 {}
}
