// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package bindings;

import java.util.ArrayList;
import java.util.Collection;

public class BindingProvider {
    public Binding current = new Binding();
    public final Collection<functions.Observer> observers = new ArrayList<>();
}
