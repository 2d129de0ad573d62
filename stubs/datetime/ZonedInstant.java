// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package datetime;

import java.util.TimeZone;

public class ZonedInstant {
    public TimeZone timeZone;
    public long timestamp;
}
