// Stand-in for Google Play services internals (not served): only what the app's code calls.
package gmsapi;

public class ListenerBox {
    public interface Notifier {
        void notifyListener(Object listener);
        void onNotifyListenerFailed();
    }

    public Object listener;
}
