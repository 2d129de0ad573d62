/*
 * Wraps a banner view that is built only when show is called. The banner is sized to the given
 * width and a resource-defined height, added to the container, and starts an ad request. destroy
 * undoes all of that.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.prirenia.logoquiz.R;

public class AdMobBanner extends BaseAdWrapper {

    public e4.h_2 banner = null;

    public AdMobBanner(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    @Override
    public boolean isLoaded() {
        // This is true as soon as show has created the view, not when an ad has actually arrived.
        return banner!=null;
    }

    @Override
    public void show(float width,LinearLayout container) {
        banner=new e4.h_2(activity);
        // The float width is truncated to int. The height comes from the banner_bottom_ads_height
        // integer resource.
        banner.setAdSize(new e4.f_2((int)width,activity.getResources().getInteger(R.integer.banner_bottom_ads_height)));
        banner.setAdUnitId(adUnitId);
        container.addView(banner);
        e4.e_2.a_2 requestBuilder = new e4.e_2.a_2();
        e4.e_2 request = new e4.e_2(requestBuilder);
        banner.a(request);
    }

    @Override
    public void destroy() {
        // Hides the view, takes it out of its container, destroys it and drops the reference.
        if(banner!=null) {
            banner.setVisibility(View.GONE);
            ((ViewGroup) banner.getParent()).removeView(banner);
            banner.destroy();
            banner=null;
        }
    }
}
