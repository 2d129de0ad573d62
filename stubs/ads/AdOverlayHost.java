// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package ads;

import android.view.ViewGroup;

public class AdOverlayHost {
    public ViewGroup container;
}
