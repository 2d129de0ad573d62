// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class x5_2 {
    public static x5_2.g_2 L;

    public static class g_2 {
    }
}
