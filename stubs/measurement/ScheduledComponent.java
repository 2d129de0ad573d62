// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

public class ScheduledComponent {
    private final Scheduler scheduler = new Scheduler();

    public void zzd() {}

    public Scheduler zzl() {
        return scheduler;
    }
}
