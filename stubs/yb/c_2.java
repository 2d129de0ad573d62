// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package yb;

public interface c_2 {
    f_2 a();
}
