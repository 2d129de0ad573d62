// Stand-in for Google Play services internals (not served): only what the app's code calls.
package connection;

public class ConnectionTask implements Runnable {
    public final ServiceConnectionState connection;
    public final int kind;

    public ConnectionTask(ServiceConnectionState connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {}
}
