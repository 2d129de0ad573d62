// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package util;

public class JsonUtils {
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) cause.addSuppressed(suppressed);
    }
}
