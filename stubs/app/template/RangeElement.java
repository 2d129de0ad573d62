// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class RangeElement {
    public static RangeElement INSTANCE;

    public static class Bound {
        public static RangeElement.Bound INSTANCE;
    }
}
