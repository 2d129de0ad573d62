// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.binding;

import functions.PairObserver;
import subscriptions.Subscription;

public class ErrorCollector {
    public final ErrorCollectors collectors;
    public Subscription subscription;
    public final PairObserver observer = (errors, warnings) -> core.Unit.INSTANCE;

    public ErrorCollector(ErrorCollectors collectors) {
        this.collectors = collectors;
    }
}
