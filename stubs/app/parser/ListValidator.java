// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.parser;

import java.util.List;

public interface ListValidator<T> {
    boolean isValid(List<T> list);
}
