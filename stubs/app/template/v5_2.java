// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class v5_2 {
    public static v5_2.b_2 g;

    public static class b_2 {
    }
}
