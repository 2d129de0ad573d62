// Stand-in for RevenueCat purchases internals (not served): only what the app's code calls.
package com.revenuecat.purchases.google;

import app.dispatch.BillingOutcome;
import functions.ResultCallback;

public class BillingWrapper$acknowledge$1$1 {
    public static void a(ResultCallback callback, String purchaseToken, BillingOutcome result) {}
}
