// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /** Sign-in options for games. */
    public static final GoogleSignInOptions m = new GoogleSignInOptions();
}
