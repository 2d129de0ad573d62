package pc;

import android.app.Activity;

import app.ads.AdInitCallback;

import c8.UserMessagingPlatform;

/**
 * Consent info updated: shows the consent form when one is required; its dismissal starts the ads
 * through AdInitCallback.
 */
public final class ConsentUpdateListener implements c8.c_2.OnUpdateSuccessListener {
    /**
     * The consent form is shown over this activity once the update succeeds.
     */
    public final Activity activity;

    public ConsentUpdateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The same activity is passed on so the ads start for it.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new AdInitCallback(activity));
    }
}
