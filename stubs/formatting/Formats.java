// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package formatting;

public class Formats {
    public static String format(String a, int b, String c, int d) {
        return a + b + c + d;
    }
}
