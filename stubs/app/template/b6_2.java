// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class b6_2 {
    public static b6_2 e;
}
