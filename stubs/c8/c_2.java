// Stand-in for Google's UMP consent SDK (not served): only what the app's code calls.
package c8;

import android.app.Activity;

public class c_2 {
    public interface OnUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnUpdateFailureListener {
        void onConsentInfoUpdateFailure(e_2 error);
    }

    public boolean canRequestAds() {
        return true;
    }

    /**
     * Succeeds at once without any request, unlike UMP, which fetches consent status first.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnUpdateSuccessListener onSuccess, OnUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
