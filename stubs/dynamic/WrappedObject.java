// Stand-in for Google Play services internals (not served): only what the app's code calls.
package dynamic;

public class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
