/*
 * Holds a view together with the ViewGroup it belongs to, plus a replaceable listener for shown
 * and result events. The listener starts null, and EmptyListener supplies callbacks that do
 * nothing.
 */
package app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import common.Result;

public class ViewContainer {
    public final ViewGroup container;
    public final View view;
    public Listener listener;

    public interface Listener {
        void onShown();
        void onResult(Result result);

        // An implementation that does nothing
        class EmptyListener implements Listener {
            @Override
            public void onShown() {}
            @Override
            public void onResult(Result result) {}
        }
    }

    public ViewContainer(Context context, View view, ViewGroup container) {
        this.view = view;
        this.container = container;
    }
}
