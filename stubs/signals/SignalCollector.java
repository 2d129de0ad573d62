// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package signals;

public class SignalCollector {
    public interface ResultFuture {
        void zzb(Object value);
    }

    public ResultFuture resultFuture;
}
