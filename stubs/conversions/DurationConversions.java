// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package conversions;

import duration.DurationUnit;

public class DurationConversions {
    public static long convert(long value, DurationUnit source, DurationUnit target) {
        return target.timeUnit.convert(value, source.timeUnit);
    }
}
