// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package adview;

import android.content.Context;

public class AdViewHolder {
    public interface Loader {
        void loadAd(Object request);
    }

    public Loader adLoader;
    public Context context;

    public Context getContext() {
        return context;
    }
}
