// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package result;

public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {}
}
