// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
// Its package is typeface, not the code's fonts: a classes folder named fonts/ would hide the fonts of Robolectric's native graphics.
package typeface;

public class ResolverContext {}
