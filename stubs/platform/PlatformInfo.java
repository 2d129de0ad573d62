// Stand-in for Firebase common internals (not served): only what the app's code calls.
package platform;

public class PlatformInfo {
    public interface ValueExtractor {
        String getDeviceType(Object context);
    }
}
