// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class f7_2 {
    public static o_2 K;

    public static class o0_2 {
        public static f7_2.o0_2.z_2 s_3;

        public static class z_2 {
        }
    }
}
