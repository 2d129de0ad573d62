// Stand-in for helpers of Kotlin-compiled code under renamed packages, which the Kotlin standard library does not hold: only what the app's code calls.
package formatting;

public class Formats {
    public static String format(String a, int b, String c, int d) {
        return a + b + c + d;
    }
}
