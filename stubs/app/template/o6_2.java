// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class o6_2 {
    public static o_2 N;

    public static class q0_2 {
        public static o6_2.q0_2.i_2 f_4;

        public static class i_2 {
        }
    }
}
