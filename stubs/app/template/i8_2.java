// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class i8_2 {

    public static class b_2 {
        public static i8_2.b_2 c;
    }
}
