// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package app.dispatch;

public interface GameSettings {
    void onResponse(BillingStatus result, Object details);
}
