// Stand-in for RevenueCat purchases (not served): an unpaid store. Offerings are listed, but no purchase
// completes and a restore finds nothing, unless a test's own call to setTestPurchasesComplete(true) says so.
package com.revenuecat.purchases;

import android.app.Activity;

public class PurchaseParams {
    final Package aPackage;

    PurchaseParams(Package aPackage) { this.aPackage = aPackage; }

    public static class Builder {
        private final Package aPackage;

        /**
         * Activity unused; no billing screen opens.
         */
        public Builder(Activity activity, Package aPackage) { this.aPackage = aPackage; }

        public PurchaseParams build() { return new PurchaseParams(aPackage); }
    }
}
