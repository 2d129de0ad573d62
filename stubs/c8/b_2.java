// Stand-in for Google's UMP consent SDK (not served): only what the app's code calls.
package c8;

public class b_2 {
    public interface a_2 {
        void a(e_2 error);
    }
}
