// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package lb;

public class i_2 {
    public static Object d_4;
}
