// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class v6_2 {
    public static v6_2.e_2 E;

    public static class e_2 {
    }
}
