// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.parser;

public class StringValidators {
    public static final ValueValidator<String> DEFAULT = value -> value != null && !value.isEmpty();
}
