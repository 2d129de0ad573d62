// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package lb;

import java.util.List;

public interface h_2 {
    boolean isValid(List list);
}
