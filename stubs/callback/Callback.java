// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package callback;

public interface Callback<P, R> {
    R invoke(P value);
}
