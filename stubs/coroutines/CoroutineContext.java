// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package coroutines;

public interface CoroutineContext {
    interface Element {}

    Element get(Object key);
}
