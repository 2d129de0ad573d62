// Stand-in for RevenueCat purchases (not served): an unpaid store. Offerings are listed, but no purchase
// completes and a restore finds nothing, unless a test's own call to setTestPurchasesComplete(true) says so.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public class Package {
    private final StoreProduct product;

    public Package(StoreProduct product) { this.product = product; }

    public StoreProduct getProduct() { return product; }
}
