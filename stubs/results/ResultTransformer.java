// Stand-in for Google Play services internals (not served): only what the app's code calls.
package results;

import android.os.Handler;

import java.lang.ref.WeakReference;

import api.ApiClient;
import api.ApiResult;
import api.ResultTransform;

public class ResultTransformer {
    public ResultTransform transform;
    public Handler handler;
    public WeakReference<ApiClient> clientRef = new WeakReference<>(null);

    public static void release(ApiResult result) {}
}
