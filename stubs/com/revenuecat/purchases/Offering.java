// Stand-in for RevenueCat purchases (not served): an unpaid store. Offerings are listed, but no purchase
// completes and a restore finds nothing, unless a test's own call to setTestPurchasesComplete(true) says so.
package com.revenuecat.purchases;

import java.util.List;

public class Offering {
    private final List<Package> packages;

    public Offering(List<Package> packages) { this.packages = packages; }

    public List<Package> getAvailablePackages() { return packages; }
}
