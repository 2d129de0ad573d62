// Stand-in for Google Play services internals (not served): only what the app's code calls.
package binder;

import android.os.IBinder;
import android.os.RemoteException;

public class ServiceProxy {
    public final IBinder binder;

    public ServiceProxy(IBinder binder) throws RemoteException {
        this.binder = binder;
    }
}
