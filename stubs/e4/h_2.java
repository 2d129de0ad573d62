// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package e4;

import android.content.Context;
import android.view.View;

/** Banner view: an empty view of the requested size. */
public class h_2 extends View {
    public h_2(Context context) { super(context); }

    public void setAdSize(f_2 size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    /**
     * The id is ignored here, unlike in the real banner view, which keeps it for loading.
     */
    public void setAdUnitId(String adUnitId) {}

    /** Loads the banner. */
    public void a(e_2 request) {}

    public void destroy() {}
}
