// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class e7_2 {
    public static e7_2.d_2 K;

    public static class d_2 {
    }

    public static class f_2 {
        public static e7_2.f_2.i_2 r;

        public static class i_2 {
        }
    }
}
