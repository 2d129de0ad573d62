// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class h8_2 {
    public static h8_2.d_2 L;

    public static class d_2 {
    }
}
