// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class o7_2 {
    public static o_2 a0_3;

    public static class k1_2 {
        public static o7_2.k1_2 e_4;
    }

    public static class m1_2 {
        public static o7_2.m1_2.v_2 p_3;

        public static class v_2 {
        }
    }
}
