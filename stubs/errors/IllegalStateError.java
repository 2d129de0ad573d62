// Stand-in for helpers of Kotlin-compiled code under renamed packages, which the Kotlin standard library does not hold: only what the app's code calls.
package errors;

public class IllegalStateError extends RuntimeException {
    public IllegalStateError(int code) {
        super("no branch matched (" + code + ")");
    }
}
