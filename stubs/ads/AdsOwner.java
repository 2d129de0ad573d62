// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package ads;

public interface AdsOwner {
    boolean passesLongTap();
}
