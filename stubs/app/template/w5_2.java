// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class w5_2 {
    public static zb.b_2<Long> g_4;
}
