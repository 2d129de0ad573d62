// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class m6_2 {
    public static m6_2.d_2 M;

    public static class d_2 {
    }

    public static class e_2 {
        public static m6_2.e_2.d_2 f;

        public static class d_2 {
        }
    }
}
