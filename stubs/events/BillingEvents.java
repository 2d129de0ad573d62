// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package events;

import app.dispatch.BillingOutcome;
import app.ui.ParcelUtils;
import com.google.android.gms.internal.play_billing.zzfb;

public class BillingEvents {
    public static zzfb create(int reason, int operation, BillingOutcome result) {
        return ParcelUtils.buildFieldProto(reason, operation, result);
    }
}
