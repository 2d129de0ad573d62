// Stand-in for helpers of Kotlin-compiled code under renamed packages, which the Kotlin standard library does not hold: only what the app's code calls.
package error;

public class IllegalStateError extends errors.IllegalStateError {
    public IllegalStateError(int code) {
        super(code);
    }
}
