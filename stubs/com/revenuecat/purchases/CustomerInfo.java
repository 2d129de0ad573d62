// Stand-in for RevenueCat purchases (not served): an unpaid store. Offerings are listed, but no purchase
// completes and a restore finds nothing, unless a test's own call to setTestPurchasesComplete(true) says so.
package com.revenuecat.purchases;

public class CustomerInfo {
    private final EntitlementInfos entitlements;

    public CustomerInfo(EntitlementInfos entitlements) { this.entitlements = entitlements; }

    public EntitlementInfos getEntitlements() { return entitlements; }
}
