// Stand-in for Google's UMP consent SDK (not served): only what the app's code calls.
package c8;

public class e_2 {
    public final int a;
    public final String b;

    public e_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
