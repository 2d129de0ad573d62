// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package drawable;

public class Outline {
    public final int value;

    public Outline(int value) {
        this.value = value;
    }
}
