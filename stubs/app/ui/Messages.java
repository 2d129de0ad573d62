// Stand-in for Guava internals (not served): only what the app's code calls.
package app.ui;

public class Messages {
    public static String concat(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
