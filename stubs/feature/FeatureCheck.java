// Stand-in for Firebase common internals (not served): only what the app's code calls.
package feature;

public interface FeatureCheck {
    boolean isSupported(String packageName);
}
