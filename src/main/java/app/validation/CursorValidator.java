/*
 * Supplies a reader that takes a single Long from a cursor, plus a family of value and list checks
 * selected by an integer kind. apply reads only column 0 of the next row and ignores kind. check
 * tests strings for at least one character or longs for being at least 0. isValid requires a
 * non-empty list, and handle accepts parse issues and does nothing with them. Unlike its sibling
 * validator classes, check's default branch expects a Long, so any kind without its own string
 * case must be given a Long.
 */
package app.validation;

import android.database.Cursor;

import app.errors.ParsingIssue;
import app.parser.ListValidator;
import app.parser.Parsing;
import app.parser.ValueValidator;
import app.template.CounterElement;
import app.template.DelayElement;
import app.template.ElementDescriptor;
import app.template.GroupElement;
import app.template.ImageCache;
import app.template.LabelElement;
import app.template.ListElement;
import app.template.PaddingElement;
import app.template.RangeElement;
import app.template.ScoreHolder;
import app.template.SelectElement;
import app.template.SelectOption;
import app.template.SliderElement;
import app.template.StackElement;
import app.template.StateElement;
import app.template.TextElement;
import app.template.TimingElement;
import app.template.TransitionElement;
import app.template.VideoElement;
import app.template.VisibilityElement;
import app.template.WrapElement;
import app.encoding.EncodingName;
import app.ui.Preconditions;

import java.util.List;

/**
 * check and isValid switch on kind independently, and each has a default, so every kind produces
 * an answer. apply and handle behave the same for all instances.
 */
public final class CursorValidator implements EventStore.Operation, Parsing.ErrorHandler, ValueValidator, ListValidator {
    /**
     * Behaviour comes only from the constructor argument. For instance, kinds 1 and 2 reach
     * check's default branch, which unboxes a Long, while kinds 3 and 4 test strings.
     */
    public static final CursorValidator NON_EMPTY_STRING_A = new CursorValidator(1);
    public static final CursorValidator NON_EMPTY_STRING_B = new CursorValidator(2);
    public static final CursorValidator NON_NEGATIVE_A = new CursorValidator(3);
    public static final CursorValidator NON_NEGATIVE_B = new CursorValidator(4);
    public static final CursorValidator NON_NEGATIVE_C = new CursorValidator(5);
    public static final CursorValidator NON_EMPTY_STRING_C = new CursorValidator(6);
    public static final CursorValidator NON_EMPTY_STRING_D = new CursorValidator(7);
    public static final CursorValidator NON_NEGATIVE_D = new CursorValidator(8);
    public static final CursorValidator NON_NEGATIVE_E = new CursorValidator(9);
    public static final CursorValidator NON_NEGATIVE_F = new CursorValidator(11);
    public static final CursorValidator NON_NEGATIVE_G = new CursorValidator(12);
    public static final CursorValidator NON_NEGATIVE_H = new CursorValidator(13);
    public static final CursorValidator NON_NEGATIVE_I = new CursorValidator(14);
    public static final CursorValidator NON_NEGATIVE_J = new CursorValidator(15);
    public static final CursorValidator NON_NEGATIVE_K = new CursorValidator(16);
    public static final CursorValidator LIST_NON_EMPTY_A = new CursorValidator(17);
    public static final CursorValidator NON_NEGATIVE_L = new CursorValidator(18);
    public static final CursorValidator LIST_NON_EMPTY_B = new CursorValidator(19);
    public static final CursorValidator LIST_NON_EMPTY_C = new CursorValidator(20);
    public static final CursorValidator LIST_NON_EMPTY_D = new CursorValidator(21);
    public static final CursorValidator NON_NEGATIVE_M = new CursorValidator(22);
    public static final CursorValidator NON_EMPTY_STRING_E = new CursorValidator(23);
    public static final CursorValidator NON_NEGATIVE_N = new CursorValidator(24);
    public static final CursorValidator NON_NEGATIVE_O = new CursorValidator(26);
    public static final CursorValidator NON_NEGATIVE_P = new CursorValidator(27);
    public static final CursorValidator LIST_NON_EMPTY_E = new CursorValidator(28);
    public static final CursorValidator LIST_NON_EMPTY_F = new CursorValidator(29);
    /**
     * Branch selector read by check and isValid. apply and handle never consult it.
     */
    public final int kind;

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        EncodingName format = EventStore.DEFAULT_FORMAT;
        // Advances the cursor by one row. When no row remains, the method returns null instead of
        // a default number, so callers must be ready for null. Only that single row is read, later
        // rows are not visited, and the cursor is not closed here.
        if (!cursor.moveToNext()) {
            return null;
        }
        // Column 0 is read as a long and boxed. A row whose first column holds 42 yields Long 42.
        return Long.valueOf(cursor.getLong(0));
    }

    @Override
    public boolean check(Object obj) {
        // String kinds are 3, 4, 7, 8, 23 and 25. Kinds 5, 6, 10, 12, 13, 16, 20, 21 and 22, plus
        // every unlisted kind, test a long for being at least 0.
        switch (this.kind) {
            case 3: {
                String str = (String) obj;
                TextElement instance = TextElement.INSTANCE;
                // A null string never passes: checkNotNull sees it first, and str.length() would
                // throw otherwise. "" gives false, "ok" gives true.
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 4: {
                String str = (String) obj;
                LabelElement instance = LabelElement.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 5: {
                long longValue = (Long) obj;
                TimingElement.Companion companion = TimingElement.Companion;
                // Zero is accepted, so 0 and 100 pass while -1 fails. A null obj throws
                // NullPointerException on unboxing.
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 6: {
                long longValue = (Long) obj;
                CounterElement.Companion companion = CounterElement.Companion;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 7: {
                String str = (String) obj;
                ElementDescriptor instance = ElementDescriptor.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 8: {
                String str = (String) obj;
                ListElement instance = ListElement.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 10: {
                long longValue = (Long) obj;
                GroupElement.Companion companion = GroupElement.Companion;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 12: {
                long longValue = (Long) obj;
                DelayElement instance = DelayElement.INSTANCE;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 13: {
                long longValue = (Long) obj;
                PaddingElement instance = PaddingElement.INSTANCE;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 16: {
                long longValue = (Long) obj;
                SliderElement.Companion companion = SliderElement.Companion;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 20: {
                long longValue = (Long) obj;
                ElementDescriptor companion = StateElement.Companion;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 21: {
                long longValue = (Long) obj;
                TransitionElement instance = TransitionElement.INSTANCE;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 22: {
                long longValue = (Long) obj;
                ImageCache instance = ImageCache.INSTANCE;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 23: {
                String str = (String) obj;
                ValueValidator<String> validator = ScoreHolder.TEXT_VALIDATOR;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 25: {
                String str = (String) obj;
                VideoElement.Companion companion = VideoElement.Companion;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            default: {
                // Among the shared constants this branch serves kinds 1, 2, 9, 11, 14, 15, 17, 18,
                // 19, 24, 26, 27, 28 and 29. Handing any of them a String therefore throws
                // ClassCastException rather than returning false.
                long longValue = (Long) obj;
                ElementDescriptor companion = VisibilityElement.Companion;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public boolean isValid(List list) {
        // All eleven branches apply the identical size test, so the kind chosen never changes the
        // outcome for a given list.
        switch (this.kind) {
            case 9: {
                RangeElement instance = RangeElement.INSTANCE;
                Preconditions.checkNotNull(list, "it");
                // Example: an empty list gives false, and a list with one element gives true. The
                // elements themselves are not examined.
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 11: {
                StackElement instance = StackElement.INSTANCE;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 14: {
                ListValidator<SelectOption> validator = SelectElement.OPTIONS_VALIDATOR;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 15: {
                SliderElement.Companion companion = SliderElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 17: {
                ElementDescriptor companion = StateElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 18: {
                ElementDescriptor companion = StateElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 19: {
                ElementDescriptor companion = StateElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 24: {
                VideoElement.Companion companion = VideoElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 27: {
                ElementDescriptor companion = VisibilityElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 28: {
                ElementDescriptor companion = VisibilityElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            default: {
                WrapElement.Companion companion = WrapElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Accepts any int. Values without a case take the long default in check and the list default
     * in isValid.
     */
    public CursorValidator(int i) {
        this.kind = i;
    }

    /**
     * The issue is dropped and the method returns normally, unlike ConfigValidatorA.handle, which
     * never returns.
     */
    @Override
    public void handle(ParsingIssue issue) {
    }
}
