// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package app.ads2;

import android.content.Context;
import android.preference.PreferenceManager;

public class AdPolicy {
    public static Object readValue(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
    }
}
