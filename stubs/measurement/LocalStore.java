// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

public class LocalStore {
    public final MeasurementRuntime runtime;

    public LocalStore(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void initialize() {}
    public void reset() {}
}
