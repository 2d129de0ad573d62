// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package transport;

public class TransportContext {}
