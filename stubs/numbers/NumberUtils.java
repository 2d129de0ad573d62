// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package numbers;

public class NumberUtils {
    public static int initMarker;
}
