// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class k6_2 {
    public static k6_2.c_2 f;

    public static class c_2 {
    }
}
