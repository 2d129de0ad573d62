// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

public class DelayedTask {
    public long scheduledAt;

    public void execute() {}
}
