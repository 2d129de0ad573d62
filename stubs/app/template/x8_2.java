// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class x8_2 {
    public static lb.n_2<String> a_6;
}
