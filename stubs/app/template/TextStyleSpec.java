// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class TextStyleSpec {
    public static class Offset {
        public DimensionValue top;
        public DimensionValue bottom;
    }

    public static class Style {
        public zb.b_2<Long> fontSize;
        public zb.b_2<SizeUnit> fontSizeUnit;
        public zb.b_2<Object> fontFamily;
        public zb.b_2<Integer> color;
        public Offset border;
    }
}
