// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package yb;

import org.json.JSONObject;

public interface b_2<T> {
    T a(c_2 env, JSONObject data);
}
