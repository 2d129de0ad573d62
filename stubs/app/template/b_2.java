// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class b_2 {
    public static void a(Object a, String aName, Object b, String bName, Object c, String cName) {
        rd.g0_2.g(a, aName);
        rd.g0_2.g(b, bName);
        rd.g0_2.g(c, cName);
    }
}
