// Stand-in for RevenueCat purchases (not served): an unpaid store. Offerings are listed, but no purchase
// completes and a restore finds nothing, unless a test's own call to setTestPurchasesComplete(true) says so.
package com.revenuecat.purchases.models;

import java.util.List;

public class StoreTransaction {
    private final List<String> productIds;

    public StoreTransaction(List<String> productIds) { this.productIds = productIds; }

    public List<String> getProductIds() { return productIds; }
}
