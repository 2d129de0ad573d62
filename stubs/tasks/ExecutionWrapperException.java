// Stand-in for Google Play services internals (not served): only what the app's code calls.
package tasks;

public class ExecutionWrapperException extends RuntimeException {
    public ExecutionWrapperException(Throwable cause) {
        super(cause);
    }
}
