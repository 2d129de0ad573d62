// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package e4;

/** Full-screen content callback: a() dismissed, b() failed to show, c() shown. */
public class k_2 {
    public void a() {}

    public void b(a_2 adError) {}

    public void c() {}
}
