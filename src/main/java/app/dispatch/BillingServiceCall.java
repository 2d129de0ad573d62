/*
 * Wraps one billing request as a Callable so it can be submitted to an executor. The constructor
 * captures the client, API version, type, token and extras, and call() passes them, with the
 * package name from the client's e field, to zzg on the client's g field and returns its result.
 */
package app.dispatch;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BillingServiceCall implements Callable {
    
    public final com.android.billingclient.api.b_2 billingClient;
    public final int apiVersion;
    public final String type;
    public final String token;
    public final Bundle extras;

    @Override
    public final Object call() throws RemoteException {
        com.android.billingclient.api.b_2 client = billingClient;
        // The fifth argument is passed as null, and a RemoteException from zzg propagates to
        // whoever calls call().
        return client.g.zzg(apiVersion, client.e.getPackageName(), type, token, null, extras);
    }

    public BillingServiceCall(com.android.billingclient.api.b_2 client, int apiVersion, String type, String token, com.android.billingclient.api.c_2 params, Bundle extras) {
        billingClient = client;
        this.apiVersion = apiVersion;
        this.type = type;
        this.token = token;
        this.extras = extras;
    }
}
