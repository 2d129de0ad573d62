// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package lambdas;

public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
