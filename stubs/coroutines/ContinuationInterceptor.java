// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package coroutines;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    final class Key {
        public static final Key INSTANCE = new Key();

        private Key() {}
    }

    void releaseInterceptedContinuation(Continuation<?> continuation);
}
