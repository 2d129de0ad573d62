// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.validation;

public class EventStoreDefaults {
    /** The SDK's default limits are not known here, so there is no default config. */
    public static final EventStoreConfig DEFAULT = null;
}
