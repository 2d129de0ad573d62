// Stand-in for Google Play services internals (not served): only what the app's code calls.
package apiconfig;

public class ApiDescriptor {
    public static class ClientBuilder<A, B> {}
}
