// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package adloader;

import android.content.Context;

import adsclient.AdRequestData;

public class AdLoadRequest {
    public interface Loader {
        void zzg(Object request);
    }

    public interface RequestFactory {
        Object create(Context context, AdRequestData data);
    }

    public Loader adLoader;
    public RequestFactory requestFactory;
    public Context context;
}
