// Stand-in for helpers of Kotlin-compiled code under renamed packages, which the Kotlin standard library does not hold: only what the app's code calls.
package numbers;

public class NumberUtils {
    public static int initMarker;
}
