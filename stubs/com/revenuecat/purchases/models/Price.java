// Stand-in for RevenueCat purchases (not served): an unpaid store. Offerings are listed, but no purchase
// completes and a restore finds nothing, unless a test's own call to setTestPurchasesComplete(true) says so.
package com.revenuecat.purchases.models;

public class Price {
    private final String formatted;

    public Price(String formatted) { this.formatted = formatted; }

    public String getFormatted() { return formatted; }
}
