// Stand-in for an unidentified ad SDK internal (not served): only what the app's code calls.
package widget;

import android.view.ViewGroup;

public interface ViewHolderFactory {
    interface TouchCallback {}

    interface DragListener {}

    ItemAdapter.ViewHolder createViewHolder(ViewGroup parent, TouchCallback touchCallback, DragListener dragListener);
}
