package app.ui;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;

import kotlin.collections.IntIterator;

import errors.IllegalStateError;

import expressions.ExpressionResolver;

import typeface.ResolverContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import layout.ExtendedLayoutParams;

import app.template.DimensionValue;
import app.template.SizeUnit;
import app.template.TextStyleSpec;
import app.template.ViewSpec;

import text.TextStyle;

import units.UnitConverter;

import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;

public final class ViewUtilsKt {
   public static final String getItemId(ViewSpec spec) {
      String itemId;
      if (spec instanceof ViewSpec.Str) {
         itemId = ((ViewSpec.Str)spec).value.id;
      } else if (spec instanceof ViewSpec.Number) {
         itemId = ((ViewSpec.Number)spec).value.id;
      } else if (spec instanceof ViewSpec.Integer) {
         itemId = ((ViewSpec.Integer)spec).value.id;
      } else if (spec instanceof ViewSpec.Bool) {
         itemId = ((ViewSpec.Bool)spec).value.id;
      } else if (spec instanceof ViewSpec.Color) {
         itemId = ((ViewSpec.Color)spec).value.id;
      } else if (spec instanceof ViewSpec.Url) {
         itemId = ((ViewSpec.Url)spec).value.id;
      } else {
         if (!(spec instanceof ViewSpec.Dict)) {
            throw new IllegalStateError(1);
         }

         itemId = ((ViewSpec.Dict)spec).value.id;
      }

      return itemId;
   }

   public static final String randomString(int length, String allowedChars) {
      if ((allowedChars.length() == 0 ? 1 : 0) == 0 && length > 0) {
         // Returns "" when allowedChars is empty or length is zero or negative, which also keeps
         // nextInt from being called with 0. For example, length 3 with "ab" gives one of 8
         // strings, such as "aba".
         StringBuilder stringBuilder = new StringBuilder(length);
         // The loop runs length times. Each index is read only to advance the iterator.
         Iterator iterator = RangesKt.until(0, length).iterator();

         while (iterator.hasNext()) {
            // Each character is drawn at random from allowedChars.
            ((IntIterator)iterator).nextInt();
            stringBuilder.append(allowedChars.charAt(ThreadLocalRandom.current().nextInt(allowedChars.length())));
         }

         String result = stringBuilder.toString();
         Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.toString()");
         return result;
      } else {
         return "";
      }
   }

   public static final ViewGroup.LayoutParams copyLayoutParams(ViewGroup.LayoutParams target, ViewGroup.LayoutParams source) {
      // Copies into target and returns target. A null source leaves target untouched. Width and
      // height are always copied, margins only when both are MarginLayoutParams, and weights only
      // when both are ExtendedLayoutParams.
      if (source != null) {
         target.width = source.width;
         target.height = source.height;
         if (target instanceof ViewGroup.MarginLayoutParams && source instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams targetMargins = (ViewGroup.MarginLayoutParams)target;
            ViewGroup.MarginLayoutParams sourceMargins = (ViewGroup.MarginLayoutParams)source;
            targetMargins.leftMargin = sourceMargins.leftMargin;
            targetMargins.topMargin = sourceMargins.topMargin;
            targetMargins.rightMargin = sourceMargins.rightMargin;
            targetMargins.bottomMargin = sourceMargins.bottomMargin;
            // When source does not use relative margins, target keeps its own start and end
            // margins.
            if (sourceMargins.isMarginRelative()) {
               targetMargins.setMarginStart(sourceMargins.getMarginStart());
               targetMargins.setMarginEnd(sourceMargins.getMarginEnd());
            }
         }

         if (target instanceof ExtendedLayoutParams && source instanceof ExtendedLayoutParams) {
            ExtendedLayoutParams targetParams = (ExtendedLayoutParams)target;
            ExtendedLayoutParams sourceParams = (ExtendedLayoutParams)source;
            targetParams.horizontalWeight = sourceParams.horizontalWeight;
            targetParams.verticalWeight = sourceParams.verticalWeight;
         }
      }

      return target;
   }

   public static final TextStyle toTextStyle(TextStyleSpec.Style spec, DisplayMetrics displayMetrics, ResolverContext resolverContext, ExpressionResolver resolver) {
      // Each style field is evaluated through the resolver. The font size becomes a long before
      // unit conversion.
      long fontSize = ((Number)spec.fontSize.evaluate(resolver)).longValue();
      SizeUnit sizeUnit = spec.fontSizeUnit.evaluate(resolver);
      Intrinsics.checkNotNullParameter(sizeUnit, "unit");
      Number sizeValue;
      // Ordinal 0 is converted with dpToPx and ordinal 1 with spToPx. Ordinal 2 is used
      // unconverted, and any other ordinal throws IllegalStateError.
      switch (sizeUnit.ordinal()) {
         case 0:
            sizeValue = UnitConverter.dpToPx(fontSize, displayMetrics);
            break;
         case 1:
            sizeValue = UnitConverter.spToPx(fontSize, displayMetrics);
            break;
         case 2:
            sizeValue = fontSize;
            break;
         default:
            throw new IllegalStateError(1);
      }

      float fontSizePx = sizeValue.floatValue();
      Typeface family = UnitConverter.getTypeface(spec.fontFamily.evaluate(resolver), resolverContext);
      float borderTopPx;
      // A missing border or a missing side becomes 0 pixels. Both return paths compute the bottom
      // and the color the same way, so they differ only in borderTopPx.
      if (spec.border != null) {
         DimensionValue top = spec.border.top;
         if (top != null) {
            borderTopPx = UnitConverter.toPx(top, displayMetrics, resolver);
            float borderBottomPx = 0.0F;
            if (spec.border != null) {
               DimensionValue bottom = spec.border.bottom;
               if (bottom != null) {
                  borderBottomPx = UnitConverter.toPx(bottom, displayMetrics, resolver);
               }
            }

            int color = ((Number)spec.color.evaluate(resolver)).intValue();
            return new TextStyle(fontSizePx, family, borderTopPx, borderBottomPx, color);
         }
      }

      borderTopPx = 0.0F;
      float borderBottomPx = 0.0F;
      if (spec.border != null) {
         DimensionValue bottom = spec.border.bottom;
         if (bottom != null) {
            borderBottomPx = UnitConverter.toPx(bottom, displayMetrics, resolver);
         }
      }

      int color = ((Number)spec.color.evaluate(resolver)).intValue();
      return new TextStyle(fontSizePx, family, borderTopPx, borderBottomPx, color);
   }

   // Murmur3-style mixing of a hash code.
   public static int smear(int hashCode) {
      // Multiplies by one constant, rotates left by 15 bits and multiplies by a second constant.
      // The casts keep the low 32 bits after each multiplication. An input of 0 gives 0.
      return (int)(Integer.rotateLeft((int)(hashCode * -862048943L), 15) * 461845907L);
   }

   public static int hashOf(Object value) {
      Object hashSource;
      if (value == null) {
         // A null value hashes as the Integer 0, whose hashCode is 0, so null and 0 both give
         // smear(0), which is 0.
         hashSource = 0;
      } else {
         hashSource = value;
      }

      return smear(hashSource.hashCode());
   }

   public static boolean isFromSource(MotionEvent event, int source) {
      boolean matches;
      // True only when every bit of source is set in the event's source. A source of 0 always
      // matches.
      if ((event.getSource() & source) == source) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   public static float distance(float startX, float startY, float endX, float endY) {
      // Straight-line distance between the two points. For example, (0, 0) to (3, 4) gives 5.
      return (float)Math.hypot(endX - startX, endY - startY);
   }

   public static float lerp(float startValue, float endValue, float t) {
      // t of 0 gives startValue, 1 gives endValue and 0.5 the midpoint. t outside 0 to 1
      // extrapolates, so start 0, end 10 and t 2 give 20.
      return t * endValue + (1.0F - t) * startValue;
   }
}
