// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package lb;

public interface n_2<T> {
    boolean b(T value);
}
