// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package lb;

import org.json.JSONObject;

public class f_2 {
    public static <T> nb.a_2<T> g(JSONObject json, String key, boolean allowMissing, nb.a_2<T> fallback,
            Object converter, yb.f_2 logger, yb.c_2 env, Object typeHelper) {
        return fallback;
    }
}
