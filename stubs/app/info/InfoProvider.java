// Stand-in for Firebase common internals (not served): only what the app's code calls.
package app.info;

public class InfoProvider {
    public interface Extractor {
        String extract(Object context);
    }
}
