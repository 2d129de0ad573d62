/*
 * Counts the UTF-8 bytes of a substring, and packs a Kotlin duration into a long whose lowest bit
 * marks the stored unit. Values that fit are kept in nanoseconds shifted left by one. Larger
 * values fall back to clamped milliseconds with the low bit set. A small null check reports a
 * missing value by its type name.
 */
package app.time;

import kotlin.jvm.internal.Intrinsics;

import common.MessageBuilder;
import common.Messages;

import kotlin.time.DurationUnitKt;

import kotlin.time.DurationUnit;

import formatting.Formats;

import kotlin.ranges.LongRange;

public final class DurationUtils {

    public static long utf8Length(
            String text,
            int startIndex,
            int endIndex,
            int flags) {
        // Bit 1 of flags replaces startIndex with 0, and bit 2 replaces endIndex with the full
        // length, so callers can ask for the default bounds.
        if((flags & 1) != 0) {
            startIndex = 0;
        }

        if((flags & 2) != 0) {
            endIndex = text.length();
        }

        // Bounds are checked in order: start not negative, end not before start, end within the
        // text. Each failure throws IllegalArgumentException with the offending values.
        boolean valid = false;
        if(startIndex >= 0) {
            valid = true;
        }

        if(!valid) {
            String message = Messages.format("beginIndex < 0: ", startIndex);
            throw new IllegalArgumentException(message.toString());
        }

        valid = false;
        if(endIndex >= startIndex) {
            valid = true;
        }

        if(!valid) {
            String message = Formats.format("endIndex < beginIndex: ", endIndex, " < ", startIndex);
            throw new IllegalArgumentException(message.toString());
        } else {
            boolean withinLength = false;
            if(endIndex <= text.length()) {
                withinLength = true;
            }

            if(!withinLength) {
                String message = MessageBuilder.format("endIndex > string.length: ", endIndex, " > ").append(text.length()).toString();
                throw new IllegalArgumentException(message.toString());
            } else {
                long result = 0L;

                // Bytes per char follow UTF-8: one below 0x80, two below 0x800, three for other
                // non-surrogates, and four for a high surrogate followed by a low one, with i
                // moved past the low half. For example, "aé" counts 1 + 2 = 3.
                for(int i = startIndex; i < endIndex; ++i) {
                    char c = text.charAt(i);
                    if(c < 128) {
                        ++result;
                    } else if(c < 2048) {
                        result += 2;
                    } else if(c <= '\ud7ff' || '\ue000' <= c) {
                        result += 3;
                    } else {
                        // A high surrogate at the end of the range is paired with 0, so it falls
                        // to the lone case.
                        char low = i + 1 < endIndex?text.charAt(i + 1):0;
                        if(c <= '\udbff' && '\udc00' <= low && low <= '\udfff') {
                            result += 4;
                            ++i;
                        } else {
                            // a lone surrogate counts as one byte
                            ++result;
                        }
                    }
                }

                return result;
            }
        }
    }

    public static final long durationOfInt(int duration, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        long result;
        // For units up to seconds, an int always fits in nanoseconds: 2^31 seconds is about 2.1e18
        // ns, under the 4.6e18 limit. Such values are converted directly, and larger units go
        // through the range check.
        if(unit.compareTo(DurationUnit.SECONDS) <= 0) {
            result = DurationUnitKt.convertDurationUnit(
                    duration,
                    unit,
                    DurationUnit.NANOSECONDS) << 1;
            return result;
        } else {
            result = durationOfLong(duration, unit);
            return result;
        }
    }

    // The lowest bit tells the stored unit: 0 for nanoseconds, 1 for milliseconds
    public static final long durationOfLong(long duration, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // The range is the nanosecond limit expressed in the input unit. For example, 3 seconds
        // lies inside and becomes 3_000_000_000 ns, stored shifted as 6_000_000_000.
        if(new LongRange(
                -DurationUnitKt
                        .convertDurationUnit(4611686018426999999L,
                                DurationUnit.NANOSECONDS,
                                unit),
                DurationUnitKt
                        .convertDurationUnit(4611686018426999999L,
                                DurationUnit.NANOSECONDS,
                                unit))
                .contains(duration)) {
            long nanos = DurationUnitKt
                    .convertDurationUnit(duration, unit, DurationUnit.NANOSECONDS) << 1;
            return nanos;
        } else {
            // Outside that range the value is kept in milliseconds, clamped to ±(2^62 − 1) so the
            // shift cannot overflow. For example, 100000 days gives 8_640_000_000_000 ms, stored
            // as 17_280_000_000_001.
            DurationUnit targetUnit = DurationUnit.MILLISECONDS;
            Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
            long millis = DurationUnitKt.convertDurationUnit(duration, unit, targetUnit);
            if(millis < -4611686018427387903L) {
                millis = -4611686018427387903L;
            } else if(millis > 4611686018427387903L) {
                millis = 4611686018427387903L;
            }

            millis = (millis << 1) + 1L;
            return millis;
        }

    }

    public static <T> void requireNotNull(T value, Class<T> type) {
        // The message names the missing value by the type's canonical name.
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }

} //end class DurationUtils
