// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.binding;

import functions.PairObserver;
import subscriptions.Subscription;

public class AdPolicy implements Subscription {
    public final AdController controller;
    public final PairObserver observer;

    public AdPolicy(AdController controller, PairObserver observer) {
        this.controller = controller;
        this.observer = observer;
    }

    @Override
    public void close() {
        controller.observers.remove(observer);
    }
}
