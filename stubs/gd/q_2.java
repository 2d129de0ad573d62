// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package gd;

public interface q_2<A, B, C, R> {
    R invoke(A a, B b, C c);
}
