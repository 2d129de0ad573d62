// Stand-in for Google's UMP consent SDK (not served): only what the app's code calls.
package c8;

import android.app.Activity;

public class UserMessagingPlatform {
    /** No form to show here: the listener hears at once that the form was dismissed without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, b_2.a_2 listener) {
        listener.a(null);
    }
}
