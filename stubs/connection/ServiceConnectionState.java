// Stand-in for Google Play services internals (not served): only what the app's code calls.
package connection;

public class ServiceConnectionState {
    public static class Owner {
        public Object executor;
    }

    public binder.ServiceProxy service;
    public int state;
    public Owner owner = new Owner();

    public void fail(int code, String message) {}
}
