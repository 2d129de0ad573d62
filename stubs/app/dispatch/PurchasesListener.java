// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package app.dispatch;

import java.util.List;

public interface PurchasesListener {
    void onResult(BillingOutcome result, List list);
}
