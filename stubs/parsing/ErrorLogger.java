// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package parsing;

public interface ErrorLogger extends app.parser.Parsing.ErrorHandler {}
