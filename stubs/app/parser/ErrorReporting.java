// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.parser;

import app.errors.ParsingIssue;

public class ErrorReporting {
    public static RuntimeException report(ParsingIssue issue) {
        throw issue;
    }
}
