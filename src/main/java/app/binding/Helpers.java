/*
 * Static helpers that join a throwable's cause messages, reject z or Z in patterns, turn a
 * ZonedInstant into a Calendar or Date, build one-entry maps, close a resource while keeping a
 * pending failure primary, and grow a map capacity.
 */
package app.binding;

import java.io.Closeable;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import datetime.ZonedInstant;

import kotlin.text.StringsKt;

import kotlin.ExceptionsKt;

import validation.ValidationException;

public class Helpers {

    /**
     * Returns the messages of a throwable and all its causes, separated by line breaks.
     */
    public static final String getMessageChain(Throwable throwable) {
        final StringBuilder result = new StringBuilder();
        for (
                Throwable cause = throwable;
                true;
                cause = cause.getCause()
        ) {
            // A null message is appended as the text "null". A newline is added only when another
            // cause follows, so the result has no trailing break.
            result.append(cause.getMessage());
            if (cause.getCause() != null) {
                result.append('\n');
            } else {
                String stringResult = result.toString();
                Intrinsics.checkNotNullExpressionValue(stringResult, "result.toString()");
                return stringResult;
            }
        }
    }

    // Rejects patterns that contain z or Z
    public static final void checkNotContainsZ(final String pattern) {
        // Lower-casing first lets one contains call catch both z and Z.
        final CharSequence lowerPattern = pattern.toString().toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerPattern, "this as java.lang.String).toLowerCase()");
        if (StringsKt.contains(lowerPattern, "z", false)) {
            throw new ValidationException(
                    "z/Z not supported in [" + pattern + "]",
                    null,
                    2
            );
        }
    }

    public static final Calendar toCalendar(ZonedInstant instant) {
        final Calendar c = GregorianCalendar.getInstance();
        c.setTimeZone(instant.timeZone);
        c.setTimeInMillis(instant.timestamp);
        return c;
    }

    public static final Date toDate(ZonedInstant instant) {
        // Subtracts the zone's raw offset from the timestamp; for example, timestamp 3_600_000
        // with a raw offset of 3_600_000 gives Date(0).
        return new Date(instant.timestamp - instant.timeZone.getRawOffset());
    }

    public static final <K, V> Map<K, V> singletonMap2(Pair<? extends K, ? extends V> pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map<K, V> map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
        return map;
    }

    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no pending cause, a close failure propagates. With one, the failure is
                // added as suppressed to that cause and swallowed, so the original failure stays
                // primary.
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        ExceptionsKt.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions from close without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    public static final int expandCapacity(int oldCapacity) {
        // Negative sizes pass through and sizes below 3 grow by one. Sizes below 2^30 become 1 +
        // n/0.75, truncated, so n entries fit under a 0.75 load factor; for example, 12 gives 17.
        // Larger sizes are capped at Integer.MAX_VALUE.
        int newCapacity = oldCapacity < 0 ? oldCapacity :
                (oldCapacity < 3 ? oldCapacity + 1 :
                        (oldCapacity < 1073741824 ? (int)(1.0F + (float)oldCapacity / 0.75F) :
                                Integer.MAX_VALUE));
        return newCapacity;
    }

    public static final <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }

    public static final <K, V> Map<K, V> firstEntryAsMap(Map<? extends K, ? extends V> source) {
        // An empty source makes next() throw NoSuchElementException. Only the first entry in
        // iteration order is kept.
        Map.Entry<? extends K, ? extends V> entry = (Map.Entry) source.entrySet().iterator().next();

        Map map = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(map, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return map;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
