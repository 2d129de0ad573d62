// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package tagging;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.zzasj;

public class TaggingJsInterface {
    public interface SignalsClient {
        Uri zza(Uri uri, Context context, View view, Object activity) throws zzasj;
    }

    public interface ClickPinger {
        void zzc(String url, Object extra);
    }

    public SignalsClient signalsClient;
    public Context context;
    public View view;
    public ClickPinger clickPinger;
}
