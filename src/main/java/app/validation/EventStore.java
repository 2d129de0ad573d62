package app.validation;

import java.io.Closeable;

/**
 * Extends Closeable, so whoever holds a store is expected to close it when finished.
 */
public interface EventStore extends Closeable {

    /** Encoding that stored payloads use unless an event names another. */
    app.encoding.EncodingName DEFAULT_FORMAT = new app.encoding.EncodingName("proto");

    /** One step applied to a database, cursor or other value; the result may be null. */
    interface Operation {
        Object apply(Object input);
    }

    PersistedEvent persist(transport.TransportContext transportContext, transport.Event event);

    long getNextCallTime(transport.TransportContext transportContext);

    void recordNextCallTime(transport.TransportContext transportContext,
                                   long nextCallTime);

    Iterable<PersistedEvent> loadBatchFor(transport.TransportContext transportContext);

    void deleteEvents(Iterable<PersistedEvent> batch);

    boolean hasPendingEvents(transport.TransportContext transportContext);

    int cleanUp();

    void markEventsAsFailed(Iterable<PersistedEvent> batch);

    Iterable<transport.TransportContext> loadActiveContexts();
}
