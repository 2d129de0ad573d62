/*
 * Handles the result of a purchase restore. Each active entitlement's key is saved as a purchase
 * flag through the given AdRequestFactory, and the shop is refreshed if it is showing. A toast
 * then reports success, nothing to restore, or an error.
 */
package app.quiz;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import java.util.Map;

import net.prirenia.logoquiz.R;
import net.prirenia.logoquiz.ShopActivity;

public class RestoreCallback implements ReceiveCustomerInfoCallback {
    public final AdRequestFactory manager;

    public RestoreCallback(AdRequestFactory manager) {
        this.manager = manager;
    }

    @Override
    public void onError(@NonNull PurchasesError error) {
        Toast.makeText(manager.activity, R.string.error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReceived(@NonNull CustomerInfo customerInfo) {
        final EntitlementInfos entitlements = customerInfo.getEntitlements();
        int text = R.string.nothing_to_restore;
        final Activity activity = manager.activity;
        if (entitlements != null) {
            final Map<String, EntitlementInfo> active = entitlements.getActive();
            // Entitlement keys are stored as preference keys unchanged, so they unlock something
            // only where they equal the product ids the is* queries read. Null or empty
            // entitlements leave the message at nothing to restore.
            if (active != null && active.size() > 0) {
                for (String key : active.keySet()) {
                    manager.savePurchase(key);
                }

                if (manager.activity.getClass() == ShopActivity.class) {
                    ((ShopActivity) manager.activity).refreshShop();
                }
                text = R.string.successfully;
            }
        }
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
