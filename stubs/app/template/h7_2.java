// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class h7_2 {
    public static h7_2.k_2 a0;

    public static class k_2 {
    }

    public static class l_2 {
        public static h7_2.l_2 e;
    }

    public static class n_2 {
        public static h7_2.n_2.g_2 o;

        public static class g_2 {
        }
    }
}
