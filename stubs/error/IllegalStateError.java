// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package error;

public class IllegalStateError extends errors.IllegalStateError {
    public IllegalStateError(int code) {
        super(code);
    }
}
