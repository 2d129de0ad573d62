// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package m4;

public class w_2 {
    public static class Flags {
        public Object zza(Object flag) {
            return Boolean.FALSE;
        }
    }

    public static final w_2 d = new w_2();

    public final Flags c = new Flags();
}
