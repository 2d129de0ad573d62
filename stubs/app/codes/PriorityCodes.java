// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.codes;

public class PriorityCodes {
    public final int value;

    private PriorityCodes(int value) {
        this.value = value;
    }

    public static PriorityCodes fromValue(int value) {
        return new PriorityCodes(value);
    }
}
