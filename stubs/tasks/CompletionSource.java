// Stand-in for Google Play services internals (not served): only what the app's code calls.
package tasks;

public class CompletionSource<T> {
    public final TaskImpl<T> task = new TaskImpl<>();
}
