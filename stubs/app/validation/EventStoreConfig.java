// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.validation;

public abstract class EventStoreConfig {
    public abstract long getMaxStorageSizeInBytes();
    public abstract int getLoadBatchSize();
    public abstract int getCriticalSectionEnterTimeoutMs();
    public abstract long getEventCleanUpAge();
    public abstract int getMaxBlobByteSizePerRow();
}
