// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package k4;

public interface c_2 {
    void a(b_2 status);
}
