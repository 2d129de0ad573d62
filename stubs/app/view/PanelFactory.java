// Stand-in for an unidentified ad SDK internal (not served): only what the app's code calls.
package app.view;

import android.view.ViewGroup;

public interface PanelFactory {
    class Config {}

    interface Callback {}

    Panel.Controller create(ViewGroup parent, Config config, Callback callback);
}
