// Stand-in for RevenueCat purchases (not served): an unpaid store. Offerings are listed, but no purchase
// completes and a restore finds nothing, unless a test's own call to setTestPurchasesComplete(true) says so.
package com.revenuecat.purchases;

import java.util.Map;

public class EntitlementInfos {
    private final Map<String, EntitlementInfo> active;

    public EntitlementInfos(Map<String, EntitlementInfo> active) { this.active = active; }

    public Map<String, EntitlementInfo> getActive() { return active; }
}
