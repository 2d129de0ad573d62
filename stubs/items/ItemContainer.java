// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package items;

import java.util.ArrayList;
import java.util.List;

public class ItemContainer {
    public final List<Item> items = new ArrayList<>();

    public void add(Item item) {
        items.add(item);
    }
}
