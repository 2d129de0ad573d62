// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.events;

public class SimpleEventRoute extends EventRoute {
    public static class Builder extends EventRoute.Builder {
        public byte[] data;
    }
}
