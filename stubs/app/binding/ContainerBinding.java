// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.binding;

import android.view.ViewGroup;

public class ContainerBinding {
    public final ViewGroup container;
    public final ErrorCollector collector;

    public ContainerBinding(ViewGroup container, ErrorCollector collector) {
        this.container = container;
        this.collector = collector;
    }

    public void close() {}
}
