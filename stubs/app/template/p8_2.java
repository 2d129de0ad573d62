// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class p8_2 {

    public static class d_2 {
        public static p8_2.d_2 c_5;
    }
}
