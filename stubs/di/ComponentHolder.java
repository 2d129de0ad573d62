// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package di;

import android.renderscript.RenderScript;

import javax.inject.Provider;

public class ComponentHolder {
    public static class Impl implements Component {
        public Provider<RenderScript> renderScript;
    }
}
