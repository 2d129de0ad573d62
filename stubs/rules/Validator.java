// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package rules;

public interface Validator {
    boolean validateValue(Object value);
}
