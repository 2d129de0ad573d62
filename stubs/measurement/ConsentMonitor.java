// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

public class ConsentMonitor {
    public final MeasurementRuntime runtime;

    public ConsentMonitor(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public boolean isPending() { return false; }
    public boolean isExpired() { return false; }
}
