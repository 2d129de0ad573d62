// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class h5_2 {
    public static h5_2.a_2 e;

    public static class a_2 {
    }
}
