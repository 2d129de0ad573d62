package analytics;

/**
 * One analytics event parameter; value is an Integer or a String.
 */
public class AnalyticsParam {
    /**
     * Typed Object though the constructor only ever takes a String key.
     */
    public final Object key;
    public final Object value;

    /**
     * Both values are stored as given; nothing checks the value's type.
     */
    public AnalyticsParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
