// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package com.android.billingclient.api;

public class g_2 {
    public static final app.dispatch.BillingOutcome m = new app.dispatch.BillingOutcome();
}
