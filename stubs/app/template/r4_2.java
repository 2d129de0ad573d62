// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class r4_2 {
    public static r4_2.e_2 G;

    public static class e_2 {
    }
}
