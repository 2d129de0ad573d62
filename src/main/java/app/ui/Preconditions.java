/*
 * Static helpers with no shared state. They test and build Android measure specs, read JSON fields
 * under a Validator, and check arguments, state and indexes, throwing exceptions with formatted
 * messages. Further helpers clamp numbers, interleave two strings and encode bytes as Base64.
 * Index messages are built with Strings.lenientFormat, and badPositionIndex is shared by the
 * position checks. A negative size is reported with IllegalArgumentException only when the index
 * itself is not negative.
 */
package app.ui;

import android.util.Base64;
import android.view.View;

import com.google.android.gms.drive.DriveId;
import com.google.common.base.Strings;

import kotlin.jvm.internal.Intrinsics;

import json.JsonUtils;
import json.Validator;

import org.json.JSONObject;

import parsing.ErrorLogger;
import parsing.ParsingEnvironment;
import parsing.ParsingErrors;

import validation.DefaultValidators;

public class Preconditions {
   public static final boolean isExactly(int measureSpec) {
      boolean exactly;
      // Only the mode bits of the spec are compared, so its size part does not affect the result.
      // The same holds for isUnspecified and isAtMost.
      if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY) {
         exactly = true;
      } else {
         exactly = false;
      }

      return exactly;
   }

   public static final boolean isUnspecified(int measureSpec) {
      boolean unspecified;
      if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.UNSPECIFIED) {
         unspecified = true;
      } else {
         unspecified = false;
      }

      return unspecified;
   }

   public static final int makeAtMostSpec(int size) {
      return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
   }

   public static final int makeUnspecifiedSpec() {
      // Size 0 is passed because an unspecified spec sets no size limit.
      return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
   }

   public static final boolean isAtMost(int measureSpec) {
      boolean atMost;
      if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.AT_MOST) {
         atMost = true;
      } else {
         atMost = false;
      }

      return atMost;
   }

   public static final int makeExactSpec(int size) {
      return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
   }

   public static final <T> T getRequiredField(JSONObject json, String key, Validator<T> validator, ErrorLogger logger, ParsingEnvironment env) {
      Intrinsics.checkNotNullParameter(json, "<this>");
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(validator, "validator");
      Intrinsics.checkNotNullParameter(logger, "logger");
      Intrinsics.checkNotNullParameter(env, "env");
      // A null from optValue is taken as a missing field. The cast to T is unchecked, so a value
      // of another type is caught by the validator or later by the caller, not here.
      Object value = JsonUtils.optValue(json, key);
      if (value == null) {
         throw ParsingErrors.missingField(json, key);
      } else if (!validator.isValid((T)value)) {
         throw ParsingErrors.invalidField(json, key, value);
      } else {
         return (T)value;
      }
   }

   // Maps a zero-based ordinal to its one-based value, falling back to 1.
   public static int valueForOrdinal(int ordinal) {
      int[] values = new int[]{1, 2, 3};

      for(int index = 0; index < 3; ++index) {
         int value = values[index];
         // Ordinal 0 gives 1 and ordinal 2 gives 3. Ordinal 3 or -1 matches no entry and returns
         // 1, the same as ordinal 0.
         if (value - 1 == ordinal) {
            return value;
         }
      }

      return 1;
   }

   public static Object getRequiredFieldOrDefault(JSONObject json, String key, Validator validator, ErrorLogger logger, ParsingEnvironment env, int defaultsMask) {
      // Only the bit with value 2 matters. Mask 3 replaces the validator with
      // DefaultValidators.ALWAYS_VALID, while mask 1 keeps the validator that was passed in.
      if ((defaultsMask & 2) != 0) {
         validator = DefaultValidators.ALWAYS_VALID;
      }

      return getRequiredField(json, key, validator, logger, env);
   }

   // Checks whether the presence of a drive id fits the given type code.
   public static boolean matchesDriveIdType(int type, DriveId id) {
      // Types 4 and 7 require an absent id, and types 1 and 8 require a present one. Any other
      // type returns false whatever the id.
      switch (type) {
         case 4:
         case 7:
            return id == null;
         case 1:
         case 8:
            return id != null;
         default:
            return false;
      }
   }

   public static String interleave(String first, String second) {
      int lengthDiff = first.length() - second.length();
      // first must be the same length as second or exactly one character longer. For example,
      // "ace" and "bd" give "abcde", "ab" and "cd" give "acbd", and "a" with "bc" throws.
      if (0 <= lengthDiff && lengthDiff < 2) {
         StringBuilder stringBuilder = new StringBuilder(first.length() + second.length());

         for(int index = 0; index < first.length(); ++index) {
            stringBuilder.append(first.charAt(index));
            // When first is one character longer, this stops the last step from reading past the
            // end of second.
            if (second.length() > index) {
               stringBuilder.append(second.charAt(index));
            }
         }

         return stringBuilder.toString();
      } else {
         throw new IllegalArgumentException("Invalid input received");
      }
   }

   /**
    * Builds a message only and does not check whether the index is out of range. A negative index
    * is reported before size is looked at.
    */
   public static String badPositionIndex(int index, int size, String desc) {
      String message;
      if (index < 0) {
         message = Strings.lenientFormat("%s (%s) must not be negative", desc, index);
      } else {
         if (size < 0) {
            throw new IllegalArgumentException(Messages.concat(26, "negative size: ", size));
         }

         message = Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
      }

      return message;
   }

   /**
    * String.valueOf turns a null errorMessage into the text "null" here and in checkNotNull and
    * checkState.
    */
   public static void checkArgument(boolean expression, Object errorMessage) {
      if (!expression) {
         throw new IllegalArgumentException(String.valueOf(errorMessage));
      }
   }

   public static <T> T checkNotNull(T reference, Object errorMessage) {
      if (reference == null) {
         throw new NullPointerException(String.valueOf(errorMessage));
      } else {
         return reference;
      }
   }

   public static void checkState(boolean expression, Object errorMessage) {
      if (!expression) {
         throw new IllegalStateException(String.valueOf(errorMessage));
      }
   }

   public static int checkElementIndex(int index, int size) {
      // Accepts 0 to size - 1, so size 0 rejects every index. With size 3, index 3 throws "index
      // (3) must be less than size (3)".
      if (index >= 0 && index < size) {
         return index;
      } else {
         String message;
         if (index < 0) {
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
         } else {
            if (size < 0) {
               String sizeMessage = Messages.concat(26, "negative size: ", size);
               throw new IllegalArgumentException(sizeMessage);
            }

            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
         }

         throw new IndexOutOfBoundsException(message);
      }
   }

   public static int checkPositionIndex(int index, int size) {
      // Unlike checkElementIndex, index equal to size is allowed, so with size 3 the index 3
      // passes.
      if (index >= 0 && index <= size) {
         return index;
      } else {
         throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
      }
   }

   public static void checkPositionIndexes(int start, int end, int size) {
      // The check passes when 0 <= start <= end <= size. The message names the first problem
      // found: start out of range, then end out of range, otherwise end before start. For example,
      // start 2, end 1 and size 5 give "end index (1) must not be less than start index (2)".
      if (start < 0 || end < start || end > size) {
         String message;
         if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size) {
               message = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start);
            } else {
               message = badPositionIndex(end, size, "end index");
            }
         } else {
            message = badPositionIndex(start, size, "start index");
         }

         throw new IndexOutOfBoundsException(message);
      }
   }

   public static int checkInRange(int size, int lowerBound, int upperBound) {
      boolean validBounds = false;
      if (lowerBound <= upperBound) {
         validBounds = true;
      }

      if (!validBounds) {
         throw new IllegalArgumentException(Strings.lenientFormat("min (%s) must be less than or equal to max (%s)", lowerBound, upperBound));
      } else {
         // Clamps size into the bounds. With bounds 0 and 10, 15 gives 10 and -3 gives 0.
         return Math.min(Math.max(size, lowerBound), upperBound);
      }
   }

   public static float clampFloat(float value, float minVal, float maxVal) {
      // A NaN value fails both comparisons and is returned unchanged.
      return value < minVal ? minVal : (maxVal < value ? maxVal : value);
   }

   public static int clampInt(int value, int minVal, int maxVal) {
      return value < minVal ? minVal : (maxVal < value ? maxVal : value);
   }

   public static String encodeBase64(byte[] bytes) {
      String encoded = null;
      if (bytes != null) {
         // Base64.DEFAULT wraps lines. A null input gives null.
         encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
      }

      return encoded;
   }

   public static String encodeBase64UrlSafe(byte[] bytes) {
      String encoded = null;
      if (bytes != null) {
         // The output holds no line breaks and no '+' or '/'.
         encoded = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
      }

      return encoded;
   }
}
