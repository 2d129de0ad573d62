// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package app.dispatch;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzo;

import measurement.ServiceClient;

public class DefaultParamsTask implements Runnable {
    public final ServiceClient client;
    public final zzo appMetadata;
    public final Bundle parameters;

    public DefaultParamsTask(ServiceClient client, zzo appMetadata, Bundle parameters) {
        this.client = client;
        this.appMetadata = appMetadata;
        this.parameters = parameters;
    }

    @Override
    public void run() {}
}
