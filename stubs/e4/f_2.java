// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package e4;

/** Banner size in dp. */
public class f_2 {
    public final int width, height;

    public f_2(int width, int height) { this.width = width; this.height = height; }
}
