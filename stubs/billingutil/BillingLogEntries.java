// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package billingutil;

import app.dispatch.BillingStatus;
import app.ui.ParcelUtils;
import com.google.android.gms.internal.play_billing.zzfb;

public class BillingLogEntries {
    public static zzfb create(int reason, int operation, BillingStatus result) {
        return ParcelUtils.buildFieldProto(reason, operation, result);
    }
}
