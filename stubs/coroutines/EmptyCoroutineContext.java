// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package coroutines;

public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {}

    @Override
    public Element get(Object key) {
        return null;
    }
}
