// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package strings;

public class Strings {
    public static boolean contains(CharSequence text, String part, boolean ignoreCase, int mask) {
        String a = text.toString(), b = part;
        if (ignoreCase) { a = a.toLowerCase(); b = b.toLowerCase(); }
        return a.contains(b);
    }
}
