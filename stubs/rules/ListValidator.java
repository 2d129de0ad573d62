// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package rules;

import java.util.List;

public interface ListValidator {
    boolean isValid(List values);
}
