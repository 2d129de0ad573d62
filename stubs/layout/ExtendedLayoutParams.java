// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package layout;

import android.view.ViewGroup;

public class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
    public float horizontalWeight;
    public float verticalWeight;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }
}
