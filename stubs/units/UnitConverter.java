// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package units;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.template.DimensionValue;
import expressions.ExpressionResolver;
import typeface.ResolverContext;

public class UnitConverter {
    public static int dpToPx(long value, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics));
    }

    public static int spToPx(long value, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics));
    }

    public static Typeface getTypeface(Object fontFamily, ResolverContext context) {
        return Typeface.DEFAULT;
    }

    /**
     * Always 0; DivKit converts the value to pixels.
     */
    public static float toPx(DimensionValue value, DisplayMetrics metrics, ExpressionResolver resolver) {
        return 0.0F;
    }
}
