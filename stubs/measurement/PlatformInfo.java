// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

public class PlatformInfo {
    public final MeasurementRuntime runtime;

    public PlatformInfo(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void initializeInfo() {}
}
