// Stand-in for a string-building helper of Guava-compiled code, which Guava's public API does not hold: only what the app's code calls.
package app.ui;

public class Messages {
    public static String concat(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
