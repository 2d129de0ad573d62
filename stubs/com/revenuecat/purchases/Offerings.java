// Stand-in for RevenueCat purchases (not served): an unpaid store. Offerings are listed, but no purchase
// completes and a restore finds nothing, unless a test's own call to setTestPurchasesComplete(true) says so.
package com.revenuecat.purchases;

import java.util.Map;

public class Offerings {
    private final Map<String, Offering> all;

    public Offerings(Map<String, Offering> all) { this.all = all; }

    /** The offering of that id, or null. */
    public Offering get(String id) { return all.get(id); }
}
