// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzcv {
    void zza(Bundle result) throws RemoteException;
}
