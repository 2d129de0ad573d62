// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package billinglog;

import com.google.android.gms.internal.play_billing.zzfb;

public interface BillingLogger {
    void log(zzfb entry);
}
