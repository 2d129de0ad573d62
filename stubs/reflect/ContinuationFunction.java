// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package reflect;

public interface ContinuationFunction<T> {
    int getArity();
}
