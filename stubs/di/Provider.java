// Stand-in for the javax.inject Provider bundled in DataTransport and DivKit (not served): only what the app's code calls.
package di;

public interface Provider<T> {
    T get();
}
