// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package app.dispatch;

public class PurchaseReceiverHolder {
    public interface Listener {
        void onPurchasesUpdated(BillingOutcome result, Object purchases);
    }

    public Listener listener;
}
