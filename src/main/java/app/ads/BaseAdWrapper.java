/*
 * Common base for banner wrappers that stores the activity and ad unit id. Subclasses create the
 * view in show, report it through isLoaded and remove it in destroy.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public abstract class BaseAdWrapper
{
    public Activity activity;

    public String adUnitId;

    public BaseAdWrapper(Activity activity, String adUnitId)
    {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public abstract boolean isLoaded();

    public abstract void show(float width, LinearLayout container);

    public abstract void destroy();
}
