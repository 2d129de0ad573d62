// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

public class ServiceConnector {
    public ServiceClient client;
    public boolean connecting;
}
