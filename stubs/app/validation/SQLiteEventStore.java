// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.validation;

import android.database.Cursor;

import app.encoding.EncodingName;

public class SQLiteEventStore {
    public interface Function extends EventStore.Operation {}

    public static final EncodingName DEFAULT_ENCODING = EventStore.DEFAULT_FORMAT;

    public static Object withCursor(Cursor cursor, EventStore.Operation function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
