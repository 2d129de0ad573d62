// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package json;

public interface Validator<T> {
    boolean isValid(T value);
}
