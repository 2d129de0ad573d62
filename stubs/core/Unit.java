// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package core;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {}
}
