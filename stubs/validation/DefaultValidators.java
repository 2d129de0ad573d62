// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package validation;

import json.Validator;

public class DefaultValidators {
    public static final Validator ALWAYS_VALID = value -> true;
}
