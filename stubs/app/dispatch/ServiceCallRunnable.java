// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package app.dispatch;

import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.measurement.internal.zzo;

import measurement.ServiceClient;

public class ServiceCallRunnable implements Runnable {
    public final ServiceClient client;
    public final zzo appMetadata;
    public final zzcv receiver;

    public ServiceCallRunnable(ServiceClient client, zzo appMetadata, zzcv receiver) {
        this.client = client;
        this.appMetadata = appMetadata;
        this.receiver = receiver;
    }

    @Override
    public void run() {}
}
