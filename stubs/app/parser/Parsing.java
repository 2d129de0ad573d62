// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.parser;

import app.errors.ParsingIssue;
import app.values.ValueType;

public class Parsing {
    public interface ErrorHandler {
        void handle(ParsingIssue issue);
    }

    public static final ValueType<?> ANY_TYPE = new ValueType<>();
}
