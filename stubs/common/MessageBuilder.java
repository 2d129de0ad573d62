// Stand-in for helpers of Kotlin-compiled code under renamed packages, which the Kotlin standard library does not hold: only what the app's code calls.
package common;

public class MessageBuilder {
    public static StringBuilder format(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
