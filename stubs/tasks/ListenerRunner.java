// Stand-in for Google Play services internals (not served): only what the app's code calls.
package tasks;

public class ListenerRunner {
    public final Object lock = new Object();
    public Object listener;
}
