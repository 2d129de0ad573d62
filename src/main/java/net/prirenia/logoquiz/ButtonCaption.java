package net.prirenia.logoquiz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * The word under an icon-only button (the button is its android:labelFor, in the same parent).
 * It is shown, hidden or gone as that button is, so a hidden hint leaves no word behind.
 */
public class ButtonCaption extends TextView implements ViewTreeObserver.OnPreDrawListener {
    public ButtonCaption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so no listener outlives the window.
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        // Searches only the parent's subtree, so labelFor must name a view in the same parent.
        View button = ((View) getParent()).findViewById(getLabelFor());
        if (button == null || button.getVisibility() == getVisibility()) {
            return true;
        }
        setVisibility(button.getVisibility());
        // False cancels this frame so the next draw uses the new visibility; that pass then
        // matches and returns true.
        return false;
    }
}
