// Stand-in for PhotoView (not served): an ImageView that pinch-zooms and double-tap-zooms its image.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Pinch, double tap and drag all change one zoom matrix; reaching scale 1 refits and centres the
 * image.
 */
public class PhotoView extends ImageView {
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private ScaleGestureDetector scaler;
    private GestureDetector taps;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap doubles the zoom or resets it, unlike PhotoView, which steps through
                // minimum, medium and maximum scales.
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                zoom.postTranslate(-dx, -dy);
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    /** The current zoom, 1 to 4. */
    public float getScale() {
        return scale;
    }

    private void zoomBy(float factor, float x, float y) {
        // Zoom is clamped to 1–4 here, while PhotoView's default maximum is 3.
        float next = Math.max(1f, Math.min(4f, scale * factor));
        zoom.postScale(next / scale, next / scale, x, y);
        scale = next;
        if (scale == 1f) fit();
        else setImageMatrix(zoom);
    }

    /** Fits the image in the view, centred. */
    private void fit() {
        zoom.reset();
        if (getDrawable() != null && getWidth() > 0 && getDrawable().getIntrinsicWidth() > 0) {
            float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
            float s = Math.min(getWidth() / w, getHeight() / h);
            zoom.postScale(s, s);
            zoom.postTranslate((getWidth() - w * s) / 2, (getHeight() - h * s) / 2);
        }
        setImageMatrix(zoom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scale = 1f;
        fit();
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        super.setImageDrawable(drawable);
        scale = 1f;
        if (zoom != null) fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        taps.onTouchEvent(event);
        return true;
    }
}
