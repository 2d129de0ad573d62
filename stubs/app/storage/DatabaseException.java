// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.storage;

public class DatabaseException extends locking.LockTimeoutException {
    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
