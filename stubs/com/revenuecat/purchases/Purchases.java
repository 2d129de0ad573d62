// Stand-in for RevenueCat purchases (not served): an unpaid store. Offerings are listed, but no purchase
// completes and a restore finds nothing, unless a test's own call to setTestPurchasesComplete(true) says so.
package com.revenuecat.purchases;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Purchases {
    private static final Purchases instance = new Purchases();
    private static boolean purchasesComplete;

    /** The store's catalogue: offering id to its products and prices. */
    private final Map<String, Offering> catalogue = new LinkedHashMap<>();
    /** What was bought while purchases complete, as active entitlements. */
    private final Map<String, EntitlementInfo> bought = new LinkedHashMap<>();

    private Purchases() {
        catalogue.put("coins", offering("coins1", "$0.99", "coins2", "$2.99", "coins3", "$4.99"));
        catalogue.put("coins_when_ads_off", offering("coins1", "$0.99", "coins2", "$2.99", "coins3_cheaper", "$3.99"));
        catalogue.put("shop", offering("off_ads", "$1.99", "coins1", "$0.99", "coins2", "$2.99", "coins3", "$4.99",
                "coins3_cheaper", "$3.99", "coins4", "$9.99", "coins4_cheaper", "$7.99", "unlock_all_levels", "$3.99",
                "unlock_all_packs", "$3.99"));
    }

    private static Offering offering(String... idsAndPrices) {
        Package[] packages = new Package[idsAndPrices.length / 2];
        for (int i = 0; i < packages.length; i++)
            packages[i] = new Package(new StoreProduct(idsAndPrices[2 * i], new Price(idsAndPrices[2 * i + 1])));
        return new Offering(Arrays.asList(packages));
    }

    /** For tests only: whether purchases complete (false: the store answers unpaid). */
    public static void setTestPurchasesComplete(boolean complete) {
        purchasesComplete = complete;
        if (!complete) instance.bought.clear();
    }

    /**
     * The level is ignored, unlike the SDK, which logs at it.
     */
    public static void setLogLevel(LogLevel level) {}

    public static Purchases configure(PurchasesConfiguration configuration) { return instance; }

    /**
     * Returns the instance even before configure; the SDK throws then.
     */
    public static Purchases getSharedInstance() { return instance; }

    /**
     * Answers at once from a fixed catalogue; the SDK fetches offerings from its backend.
     */
    public void getOfferings(ReceiveOfferingsCallback callback) {
        callback.onReceived(new Offerings(Collections.unmodifiableMap(catalogue)));
    }

    /**
     * The product id serves as entitlement id; the SDK maps products to entitlements by server
     * configuration.
     */
    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        String id = params.aPackage.getProduct().getId();
        if (!purchasesComplete) {
            callback.onError(new PurchasesError("The purchase was not completed."), false);
            return;
        }
        bought.put(id, new EntitlementInfo(id));
        callback.onCompleted(new StoreTransaction(Collections.singletonList(id)), customerInfo());
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) { callback.onReceived(customerInfo()); }

    private CustomerInfo customerInfo() {
        return new CustomerInfo(new EntitlementInfos(new LinkedHashMap<>(bought)));
    }
}
