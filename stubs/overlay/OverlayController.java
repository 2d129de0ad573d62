// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package overlay;

import android.app.Activity;

public class OverlayController {
    public static class Overlay {
        public Activity activity;
    }

    public Overlay overlay = new Overlay();
}
