// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package e4;

/** Load error; b is its message. */
public class l_2 {
    public String b;

    public l_2(String message) { b = message; }
}
