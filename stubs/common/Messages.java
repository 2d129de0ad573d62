// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package common;

public class Messages {
    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
