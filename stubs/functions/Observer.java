// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package functions;

public interface Observer<P, R> {
    R invoke(P value);
}
