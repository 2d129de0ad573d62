// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.validation;

public abstract class PersistedEvent {
    public abstract transport.Event getEvent();
    public abstract long getEventId();
    public abstract transport.TransportContext getTransportContext();
}
