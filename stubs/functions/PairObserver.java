// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package functions;

public interface PairObserver {
    Object invoke(Object first, Object second);
}
