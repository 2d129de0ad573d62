// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import subscriptions.Subscription;

public class ErrorCollector {
    public final ErrorCollectors collectors;
    public Subscription subscription;
    public final Function2 observer = (errors, warnings) -> Unit.INSTANCE;

    public ErrorCollector(ErrorCollectors collectors) {
        this.collectors = collectors;
    }
}
