package net.prirenia.logoquiz;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The game screen's hint and wiki buttons, inflated from the layout.
 */
public class CustomImageButton extends ImageButton {
    /**
     * The two-argument constructor lets the layout inflater create it.
     */
    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
