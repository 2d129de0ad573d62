// Stand-in for Guava internals (not served): only what the app's code calls.
package app.ui;

public class Strings {
    public static String format(String template, Object... args) {
        return String.format(template, args);
    }
}
