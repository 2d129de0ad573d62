// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class z5_2 {
    public static z5_2.d_2 G;

    public static class d_2 {
    }
}
