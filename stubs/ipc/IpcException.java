// Stand-in for Google Play services internals (not served): only what the app's code calls.
package ipc;

public class IpcException extends Exception {
    public IpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
