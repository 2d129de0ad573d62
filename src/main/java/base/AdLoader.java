package base;

import android.app.Activity;

/**
 * One full-screen ad unit (type 1 interstitial, 2 rewarded). listener is the owner that the ad's
 * callbacks report to: an AdManager for interstitials, a RewardAdController for rewarded ads.
 */
public abstract class AdLoader {
    public Activity activity;
    public String adUnitId;
    public int type;
    /**
     * Left null by the constructor; the owner must set it before load, as AdManager does.
     */
    public Object listener;

    public AdLoader(Activity activity, String adUnitId, int type) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.type = type;
    }

    /**
     * Whether show can run now; callers skip show when this is false.
     */
    public abstract boolean isLoaded();

    public abstract void load();

    public abstract void show();
}
