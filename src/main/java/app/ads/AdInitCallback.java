/*
 * Logs any form error it receives as code and message. Then, if AdsInitializer.sdk says ads may be
 * requested, it starts the ad SDK setup for the activity it was built with.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

public final class AdInitCallback implements c8.b_2.a_2
{
    public final Activity activity;

    @Override
    public final void a(c8.e_2 formError) {
        if (formError != null) {
                Log.w("LogoQuiz", String.format("%s: %s", formError.a, formError.b));
        }
        if (AdsInitializer.sdk.canRequestAds()) {
            // initialize is guarded by an atomic flag, so calling it again does nothing.
            AdsInitializer.initialize(activity);
        }
    }

    public AdInitCallback(Activity activity)
    {
        super();
        this.activity = activity;
    }

}
