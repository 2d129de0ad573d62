// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

public class b_2 {
    public interface Service {
        Bundle zzg(int apiVersion, String packageName, String type, String token, Object unused, Bundle extras) throws RemoteException;
    }

    public static class Broadcasts {
        public Object c;
    }

    public Context e;
    public Service g;
    public logging.BillingLogger f = entry -> {};
    public Broadcasts d = new Broadcasts();
}
