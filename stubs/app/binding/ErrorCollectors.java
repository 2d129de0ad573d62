// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.binding;

import java.util.HashMap;
import java.util.Map;

public class ErrorCollectors {
    private final Map<Object, AdController> controllers = new HashMap<>();

    public AdController getOrCreate(Object tag, Object data) {
        return controllers.computeIfAbsent(tag, t -> new AdController());
    }
}
