// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package bindings;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public class BindingProvider {
    public Binding current = new Binding();
    public final Collection<Function1> observers = new ArrayList<>();
}
