// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package c;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

public class j_2 {
    public static <T> T l(nb.a_2<T> field, yb.c_2 env, String key, JSONObject data, Function3<String, JSONObject, yb.c_2, T> reader) {
        return reader.invoke(key, data, env);
    }
}
