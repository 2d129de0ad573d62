// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.parser;

public interface ValueValidator<T> {
    boolean check(T value);
}
