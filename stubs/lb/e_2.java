// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package lb;

import org.json.JSONObject;

public class e_2 {
    public static Object h(JSONObject json, String key, Object converter, yb.f_2 logger, yb.c_2 env, Object typeHelper) {
        return json.opt(key);
    }
}
