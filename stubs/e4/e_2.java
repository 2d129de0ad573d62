// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package e4;

/** Ad request. */
public class e_2 {
    public e_2(a_2 builder) {}

    /** Ad request builder. */
    public static class a_2 {}
}
