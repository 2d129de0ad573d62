// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import android.content.Context;

import java.util.Objects;

public class MeasurementChecks {
    public static boolean isReceiverEnabled(Context context) { return false; }
    public static boolean isServiceEnabled(Context context) { return false; }

    public static boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return !Objects.equals(gmpAppId, storedGmpAppId) || !Objects.equals(admobAppId, storedAdmobAppId);
    }
}
