// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package adsruntime;

public class AdsRuntime {
    public static class ErrorReporter {
        public void zzw(Throwable error, String where) {}
    }

    public static final AdsRuntime instance = new AdsRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();
}
