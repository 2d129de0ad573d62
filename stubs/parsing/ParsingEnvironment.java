// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package parsing;

public interface ParsingEnvironment extends yb.c_2 {}
