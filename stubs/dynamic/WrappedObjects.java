// Stand-in for Google Play services internals (not served): only what the app's code calls.
package dynamic;

public class WrappedObjects {
    public static Object unwrap(WrappedObject wrapped) {
        return wrapped.value;
    }
}
