// Stand-in for RevenueCat purchases (not served): an unpaid store. Offerings are listed, but no purchase
// completes and a restore finds nothing, unless a test's own call to setTestPurchasesComplete(true) says so.
package com.revenuecat.purchases.models;

public class StoreProduct {
    private final String id;
    private final Price price;

    public StoreProduct(String id, Price price) { this.id = id; this.price = price; }

    public String getId() { return id; }

    public Price getPrice() { return price; }
}
