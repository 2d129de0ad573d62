// Stand-in for an unidentified ad SDK internal (not served): only what the app's code calls.
package widget;

import android.view.ViewGroup;

public class DraggableViewHolder extends ItemAdapter.ViewHolder {
    public final ViewGroup parent;
    public final ViewHolderFactory.TouchCallback touchCallback;
    public final ViewHolderFactory.DragListener dragListener;

    public DraggableViewHolder(ViewGroup parent, ViewHolderFactory.TouchCallback touchCallback,
            ViewHolderFactory.DragListener dragListener) {
        this.parent = parent;
        this.touchCallback = touchCallback;
        this.dragListener = dragListener;
    }
}
