// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package locking;

public class LockTimeoutException extends RuntimeException {
    public LockTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
