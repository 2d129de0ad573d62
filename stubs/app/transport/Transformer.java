// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.transport;

public interface Transformer {
    Object apply(Object input);
}
