// Stand-in for Google Play services internals (not served): only what the app's code calls.
package tasks;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
