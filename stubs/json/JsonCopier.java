// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonCopier {
    public final int indentSpaces;
    public final int depth;

    public JsonCopier(int indentSpaces, int depth) {
        this.indentSpaces = indentSpaces;
        this.depth = depth;
    }

    public JSONArray copyArray(JSONArray source, int depth) throws JSONException {
        return new JSONArray(source.toString());
    }

    public JSONObject copyObject(JSONObject source, int depth) throws JSONException {
        return new JSONObject(source.toString());
    }
}
