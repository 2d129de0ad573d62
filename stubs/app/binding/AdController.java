// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.binding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

public class AdController {
    public final Collection<Function2> observers = new ArrayList<>();
    public final List<Throwable> errors = new ArrayList<>();
    public final List<Throwable> warnings = new ArrayList<>();
}
