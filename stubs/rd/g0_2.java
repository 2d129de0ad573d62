// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package rd;

public class g0_2 {
    public static void g(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
