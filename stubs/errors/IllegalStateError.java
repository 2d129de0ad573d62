// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package errors;

public class IllegalStateError extends RuntimeException {
    public IllegalStateError(int code) {
        super("no branch matched (" + code + ")");
    }
}
