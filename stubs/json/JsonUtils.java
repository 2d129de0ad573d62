// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package json;

import org.json.JSONObject;

import collections.IntProgressionIterator;

public class JsonUtils {
    /** The ints from start up to, not including, end. */
    public static Iterable<Integer> range(int start, int end) {
        return () -> new IntProgressionIterator(start, end - 1);
    }

    public static Object optValue(JSONObject json, String key) {
        Object value = json.opt(key);
        return value == JSONObject.NULL ? null : value;
    }
}
