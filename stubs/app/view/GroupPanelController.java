// Stand-in for an unidentified ad SDK internal (not served): only what the app's code calls.
package app.view;

import android.view.ViewGroup;

public class GroupPanelController implements Panel.Controller {
    public final ViewGroup parent;
    public final PanelFactory.Config config;
    public final PanelFactory.Callback callback;

    public GroupPanelController(ViewGroup parent, PanelFactory.Config config, PanelFactory.Callback callback) {
        this.parent = parent;
        this.config = config;
        this.callback = callback;
    }
}
