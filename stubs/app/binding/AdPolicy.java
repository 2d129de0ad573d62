// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.binding;

import kotlin.jvm.functions.Function2;
import subscriptions.Subscription;

public class AdPolicy implements Subscription {
    public final AdController controller;
    public final Function2 observer;

    public AdPolicy(AdController controller, Function2 observer) {
        this.controller = controller;
        this.observer = observer;
    }

    @Override
    public void close() {
        controller.observers.remove(observer);
    }
}
