/*
 * Prepares bitmaps for views, keeps MaterialShapeDrawable elevations in step with the view tree,
 * and offers small helpers for tasks, Kotlin Result values, argument checks, null-aware comparison
 * and JSON text. scaleAndBlurWhenLaidOut scales a bitmap to cover the view and runs each Blur
 * filter through blurBitmap. It does this at once when the view is already laid out, or on the
 * view's next layout change otherwise, and passes the result to the callback. blurBitmap evaluates
 * the radius, converts it to pixels and runs a RenderScript blur capped at radius 25, downscaling
 * the bitmap to emulate larger radii.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.template.BlurParams;
import app.template.ContentSource;
import app.template.ImageFilter;

import com.google.android.gms.common.api.Status;

import kotlin.jvm.functions.Function1;

import androidx.core.view.ViewCompat;
import com.google.android.material.shape.MaterialShapeDrawable;

import items.Item;
import items.ItemContainer;

import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

import ads.AdsOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.Result;

import expression.ExpressionResolver;

import com.google.android.material.shape.CornerTreatment;

import drawable.Outline;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;

import di.Component;
import di.ComponentHolder;

import numbers.NumberUtils;

import units.Dimensions;

import tasks.CompletionSource;

import errors.StatusException;


public class ViewUtils {

    /**
     * Maps 0 to 1 onto 0 to 255 with rounding half up; for example, 0.5 gives 127.5 + 0.5,
     * truncated to 128. Values outside the range throw.
     */
    public static final int toAlpha(double value) {
        if (value < 0.0d || value > 1.0d) {
            throw new IllegalArgumentException();
        }
        float f = 255;
        return (int) ((value * f) + 0.5f);
    }

    public static final void scaleAndBlurWhenLaidOut(Bitmap bitmap, View view, List<? extends ImageFilter> blurFilters, final Component component, final ExpressionResolver resolver, final Function1<? super Bitmap, Unit> callback) {
        Intrinsics.checkNotNullParameter(view, "target");
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        // With no filter list, the original bitmap goes to the callback unscaled.
        if (blurFilters == null) {
            callback.invoke(bitmap);
            return;
        }
        // A view can only be measured now if it has a size and no pending layout request;
        // otherwise the work is deferred to its next layout pass.
        if (app.util.ViewUtils.hasSize(view) && !view.isLayoutRequested()) {
            // The larger scale ratio makes the bitmap cover the view. For example, a 200x100 view
            // with a 50x50 bitmap gives max(2, 4) = 4, which yields a 200x200 bitmap.
            float max = Math.max((float) view.getHeight() / bitmap.getHeight(), (float) view.getWidth() / bitmap.getWidth());
            Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * max), (int) (max * bitmap.getHeight()), false);

            for (ImageFilter filter : blurFilters) {
                // Filters other than Blur are ignored, and blurs apply in list order, each on the
                // previous result.
                if (filter instanceof ImageFilter.Blur) {
                    Intrinsics.checkNotNullExpressionValue(bitmap2, "bitmap");
                    ImageFilter.Blur blurFilter = (ImageFilter.Blur) filter;
                    bitmap2 = ViewUtils.blurBitmap(bitmap2, blurFilter.blur, component, resolver);
                }

            }
            Intrinsics.checkNotNullExpressionValue(bitmap2, "bitmap");
            callback.invoke(bitmap2);

        } else {
            final Bitmap finalBitmap = bitmap;
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Removed first so the listener runs only once, on the first layout change
                    // after registration.
                    view.removeOnLayoutChangeListener(this);
                    float max = Math.max((float) view.getHeight() / finalBitmap.getHeight(), (float) view.getWidth() / finalBitmap.getWidth());
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(finalBitmap, (int) (finalBitmap.getWidth() * max), (int) (max * finalBitmap.getHeight()), false);

                    for (ImageFilter filter : blurFilters) {
                        if (filter instanceof ImageFilter.Blur) {
                            Intrinsics.checkNotNullExpressionValue(bitmap2, "bitmap");
                            ImageFilter.Blur blurFilter = (ImageFilter.Blur) filter;
                            bitmap2 = ViewUtils.blurBitmap(bitmap2, blurFilter.blur, component, resolver);
                        }


                    }
                    Intrinsics.checkNotNullExpressionValue(bitmap2, "bitmap");
                    callback.invoke(bitmap2);
                }
            });
        }
    }

    /**
     * Type 1 gives a cut corner, while 0 and any other value give a rounded corner.
     */
    public static CornerTreatment newTransitionFor(int type) {
        if (type != 0) {
            return type != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    public static final Bitmap blurBitmap(Bitmap bitmap, BlurParams blur, Component component, ExpressionResolver resolver) {
        Intrinsics.checkNotNullParameter(blur, "blur");
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        int clampedRadius = 0;
        long radius = ((Number) blur.radius.evaluate(resolver)).longValue();
        // Clamp the long radius to the int range
        long highBits = radius >> 31;
        // The shift leaves 0 or -1 exactly when the value fits in 32 bits; for example, radius
        // 2^31 gives highBits 1 and clamps to Integer.MAX_VALUE.
        if (!(highBits == 0 || highBits == -1)) {
            int clampLimit = NumberUtils.initMarker;
            if (radius > 0) {
                clampedRadius = Integer.MAX_VALUE;
            } else {
                clampedRadius = Integer.MIN_VALUE;
            }
        }
        else clampedRadius =(int) radius;

        // A zero radius returns the input bitmap untouched.
        if (clampedRadius == 0) {
            return bitmap;
        }

        // RenderScript blur supports at most radius 25, larger radii are emulated by downscaling
        float radiusPx = Dimensions.toPixels(clampedRadius);
        int scriptRadius = 25;
        float f = 1.0f;
        // For example, 60 px gives f = 2.4, so the bitmap shrinks by 2.4 and is blurred at radius
        // 25. At 10.7 px the size is kept and the blur uses radius 10 after truncation.
        if (radiusPx > scriptRadius) {
            f = (radiusPx * 1.0f) / scriptRadius;
        } else {
            scriptRadius = (int) radiusPx;
        }

        // The bitmap is scaled only when f differs from 1.
        if ((f == 1.0f ? 1 : 0) == 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / f), (int) (bitmap.getHeight() / f), false);
        }

        // The cast requires the component to be a ComponentHolder.Impl; any other implementation
        // throws ClassCastException.
        ComponentHolder.Impl impl = (ComponentHolder.Impl) component;
        RenderScript renderScript = impl.renderScript.get();
        Intrinsics.checkNotNullExpressionValue(renderScript, "component.renderScript");
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        // The output has the input's type, so the blurred pixels can be copied straight back into
        // bitmap in place.
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blurScript.setRadius(scriptRadius);
        blurScript.setInput(input);
        blurScript.forEach(output);
        output.copyTo(bitmap);
        // The native RenderScript objects are released after the copy, since the result no longer
        // needs them.
        input.destroy();
        output.destroy();
        blurScript.destroy();
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        return bitmap;
    }

    public static void setBackgroundElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        // Only MaterialShapeDrawable backgrounds carry an elevation. The refresh is skipped when
        // the value is unchanged.
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) background;
            if (shapeDrawable.getElevation() != elevation) {
                // setElevation also refreshes the drawable's Z
                shapeDrawable.setElevation(elevation);
            }
        }
    }

    public static void updateParentElevation(View scrollable, MaterialShapeDrawable drawable) {
        boolean overlayEnabled = false;
        // Only drawables with the elevation overlay enabled track their ancestors' elevation.
        if (drawable.isElevationOverlayEnabled()) {
            overlayEnabled = true;
        }
        if (overlayEnabled) {
            ViewParent parent = scrollable.getParent();
            float f = 0.0f;
            // Sums the elevation of every View ancestor up to the first parent that is not a View.
            while (parent instanceof View) {
                f += ViewCompat.getElevation((View) parent);
                parent = parent.getParent();
            }
            // setParentAbsoluteElevation also refreshes the drawable's Z
            if (drawable.getParentAbsoluteElevation() != f) {
                drawable.setParentAbsoluteElevation(f);
            }
        }
    }

    /**
     * A successful status completes the task with taskResult; any other status fails it with a
     * StatusException wrapping the status.
     */
    public static <TResult> void completeTask(Status status, TResult taskResult, CompletionSource<TResult> taskCompletionSource) {
        if (status.isSuccess()) {
            taskCompletionSource.task.setResult(taskResult);
            return;
        }
        taskCompletionSource.task.setException(new StatusException(status));
    }

    public static void requireNonNullEntry(Object key, Object value) {
        // The key is checked first, so an entry with both sides null reports the null key.
        if (key == null) {
            String valueString = String.valueOf(value);
            throw new NullPointerException(valueString.length() != 0 ? "null key in entry: null=".concat(valueString) : new String("null key in entry: null="));
        } else if (value == null) {
            String keyString = String.valueOf(key);
            throw new NullPointerException(keyString.length() != 0 ? "null value in entry: ".concat(keyString).concat("=null") : new String("null value in entry: ").concat(keyString).concat("=null"));
        }
    }

    public static int requireNonNegative(int size, String str) {
        if (size >= 0) {
            return size;
        }
        // For example, ("size", -3) gives "size cannot be negative but was: -3".
        throw new IllegalArgumentException(new StringBuilder(str.length() + 40).append(str).append(" cannot be negative but was: ").append(size).toString());
    }

    /**
     * Identical references, including two nulls, compare equal. Null sorts before any non-null
     * value; otherwise the natural ordering of a decides.
     */
    public static final <T extends Comparable<?>> int compareNullable(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    public static  Outline createEmptyState() {
        return new Outline(0);
    }

    public static final Object failureOf(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Builds Kotlin's failure representation, which throwIfFailed recognises.
        return new Result.Failure(exception);
    }

    public static final long unknownSize(ContentSource.Entry s) {
        // Ignores its argument and returns -1 every time.
        return -1L;
    }

    public static final boolean hasLongTapPenetration(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Returns true only if this view or a chain of AdsOwner ancestors passes long taps; the
        // climb stops at the first view that is not an AdsOwner.
        if (!(view instanceof AdsOwner)) {
            return false;
        }
        if (((AdsOwner) view).passesLongTap()) {
            return true;
        }
        ViewParent parent = view.getParent();

        ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;

        if (parentGroup != null) {
            return hasLongTapPenetration(parentGroup);
        }
        return false;
    }

    public static final void addAllItems(ItemContainer v, Iterable<? extends Item> vars) {
        for (Item item : vars) {
            v.add(item);
        }
    }

    public static final void throwIfFailed(Object obj) {
        if (obj instanceof Result.Failure) {
            // The helper throws the original throwable unwrapped, checked or not; the outer throw
            // only satisfies the compiler and is never reached.
            throw rethrowUnchecked(((Result.Failure) obj).exception);
        }
    }

    public static void appendJsonMap(StringBuilder stringBuilder, HashMap<String, String> map) {
        stringBuilder.append("{");
        boolean first = true;
        // Keys come out in HashMap iteration order, separated by commas with no spaces, and null
        // values become the bare literal null.
        for (String key : map.keySet()) {
            if (!first) {
                stringBuilder.append(",");
            }
            String value = map.get(key);
            // Keys and values are quoted and escaped as JSON strings.
            stringBuilder.append(JSONObject.quote(key));
            stringBuilder.append(":");
            if (value == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(JSONObject.quote(value));
            }
            first = false;
        }
        stringBuilder.append("}");
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is thrown as it is.
        throw (T) thrown;
    }
}
