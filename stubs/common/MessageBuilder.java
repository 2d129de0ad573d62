// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package common;

public class MessageBuilder {
    public static StringBuilder format(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
