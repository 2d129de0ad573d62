// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.errors;

public class ParsingIssue extends RuntimeException {
    public ParsingIssue(String message) {
        super(message);
    }
}
