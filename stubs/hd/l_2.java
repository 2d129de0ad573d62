// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package hd;

public abstract class l_2 {
    public final int a;

    public l_2(int arity) {
        this.a = arity;
    }
}
