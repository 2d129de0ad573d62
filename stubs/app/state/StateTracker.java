// Stand-in for Google Play services internals (not served): only what the app's code calls.
package app.state;

public class StateTracker {
    public interface Listener {
        void onStateChanged(boolean value);
    }

    public static Listener defaultListener;
}
