// Stand-in for helpers of Kotlin-compiled code under renamed packages, which the Kotlin standard library does not hold: only what the app's code calls.
package common;

public class Messages {
    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
