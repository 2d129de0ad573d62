/*
 * Holds one purchasable pack for a list: its display data, its RevenueCat package and two flags
 * computed once at construction. The constructor uses the language list and the purchase helper to
 * decide whether the pack counts as purchased. Only for packs that are not purchased does it read
 * a formatted price from the package.
 */
package app.quiz;

import java.util.Arrays;

import com.revenuecat.purchases.Package;

public class CoinPackItem {
    public int coinCount;
    public int bonusCoins;
    public AdRequestFactory purchaseHelper;
    public Package revenueCatPackage;
    public String priceText;
    public String title;
    public boolean isPurchased;
    public String productId;
    public String packageType;
    public int sortOrder;
    public boolean excludedLanguage;
    public String[] languages = null;
    public int priority;
    public int position;

    public CoinPackItem(int position, String title, int coinCount, int bonusCoins
            , AdRequestFactory purchaseHelper, Package revenueCatPackage, String productId
            , String packageType, int sortOrder, String[] languages, int priority) {

        excludedLanguage = false;
        isPurchased = false;
        priceText = null;
        this.position = position;
        this.title = title;
        this.coinCount = coinCount;
        this.bonusCoins = bonusCoins;
        this.purchaseHelper = purchaseHelper;
        this.revenueCatPackage = revenueCatPackage;
        this.productId = productId;
        this.packageType = packageType;
        this.sortOrder = sortOrder;
        this.languages = languages;
        this.priority = priority;

        // True when the pack lists no languages or does not list English.
        excludedLanguage = languages == null
                || languages.length <= 0
                || !Arrays.asList(languages).contains("en");

        // Short-circuit evaluation means purchaseHelper is dereferenced only when excludedLanguage
        // is true, so a pack whose languages include "en" is never marked purchased.
        isPurchased = excludedLanguage && (this.purchaseHelper.isProductBought(this.productId) || this.purchaseHelper.isAllPacksUnlocked());

        if (!isPurchased)
        {
            // If reading the price fails, for example because the package or product is null,
            // priceText stays null instead of the exception propagating.
            try {
                priceText = revenueCatPackage.getProduct().getPrice().getFormatted();
            }
            catch (Exception e) {
                priceText = null;
            }
        }
    }
}
