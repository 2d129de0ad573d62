// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package parsing;

import org.json.JSONObject;

import app.errors.ParsingIssue;

public class ParsingErrors {
    public static ParsingIssue missingField(JSONObject json, String key) {
        return new ParsingIssue("Value for key '" + key + "' is missing");
    }

    public static ParsingIssue invalidField(JSONObject json, String key, Object value) {
        return new ParsingIssue("Value '" + value + "' for key '" + key + "' is not valid");
    }
}
