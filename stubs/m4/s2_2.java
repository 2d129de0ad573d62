// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package m4;

public class s2_2 {
    public final t2_2 a;

    public s2_2(t2_2 manager) {
        this.a = manager;
    }
}
