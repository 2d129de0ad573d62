// Stand-in for Google Play services internals (not served): only what the app's code calls.
package ipc;

import android.util.SparseArray;

public class IpcClient {
    public final SparseArray<IpcRequest> pendingRequests = new SparseArray<>();

    public void releaseIfIdle() {}
}
