/*
 * Groups several callbacks behind one class whose shared instances differ only in an integer kind.
 * check switches on kind to test one value: non-empty strings, non-negative longs, positive
 * doubles, doubles from 0 to 1, or no test at all. isValid requires a non-empty list. extract
 * reports the app's target SDK level as text, apply rethrows its argument wrapped in a
 * DatabaseException, and create builds a GroupPanelController; these three ignore kind entirely.
 * The lone field is final, so a shared constant gives the same answers wherever it is used.
 */
package app.validation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;

import app.errors.IssueFilter;
import app.info.InfoProvider;
import app.parser.ListValidator;
import app.parser.Parsing;
import app.parser.StringValidators;
import app.parser.ValueValidator;
import app.storage.DatabaseException;
import app.template.ActionElement;
import app.template.CaptionElement;
import app.template.CounterElement;
import app.template.ElementDescriptor;
import app.template.GridElement;
import app.template.ImageCache;
import app.template.ListElement;
import app.template.OffsetElement;
import app.template.RangeElement;
import app.template.ScaleElement;
import app.template.SizeElement;
import app.template.SliderElement;
import app.template.StateElement;
import app.template.TimingElement;
import app.template.TooltipElement;
import app.template.TransitionElement;
import app.template.VideoElement;
import app.template.VisibilityElement;
import app.encoding.EncodingName;
import app.ui.Preconditions;
import app.values.ValueSource;
import app.values.ValueType;
import app.view.GroupPanelController;
import app.view.Panel;
import app.view.PanelFactory;

import java.util.List;

/**
 * Each validating method dispatches on kind separately. Unlisted kinds fall to a default branch,
 * so no kind value makes check or isValid fail for lack of a case.
 */
public final class ConfigValidatorB implements EventStore.Operation, InfoProvider.Extractor, PanelFactory, IssueFilter.Rule, ValueValidator, ListValidator {
    /**
     * Only the constructor argument decides behaviour. For example, kinds 1, 2 and 3 reach the
     * default string test in check, kind 4 accepts everything, and kind 22 tests a double between
     * 0 and 1.
     */
    public static final ConfigValidatorB NON_EMPTY_STRING_A = new ConfigValidatorB(1);
    public static final ConfigValidatorB NON_EMPTY_STRING_B = new ConfigValidatorB(2);
    public static final ConfigValidatorB NON_EMPTY_STRING_C = new ConfigValidatorB(3);
    public static final ConfigValidatorB NON_EMPTY_STRING_D = new ConfigValidatorB(4);
    public static final ConfigValidatorB NON_EMPTY_STRING_E = new ConfigValidatorB(5);
    public static final ConfigValidatorB NON_EMPTY_STRING_F = new ConfigValidatorB(6);
    public static final ConfigValidatorB NON_EMPTY_STRING_G = new ConfigValidatorB(7);
    public static final ConfigValidatorB NON_NEGATIVE_A = new ConfigValidatorB(8);
    public static final ConfigValidatorB NON_NEGATIVE_B = new ConfigValidatorB(9);
    public static final ConfigValidatorB NON_EMPTY_STRING_H = new ConfigValidatorB(10);
    public static final ConfigValidatorB NON_EMPTY_STRING_I = new ConfigValidatorB(11);
    public static final ConfigValidatorB NON_EMPTY_STRING_J = new ConfigValidatorB(12);
    public static final ConfigValidatorB NON_EMPTY_STRING_K = new ConfigValidatorB(13);
    public static final ConfigValidatorB NON_EMPTY_STRING_L = new ConfigValidatorB(14);
    public static final ConfigValidatorB NON_NEGATIVE_C = new ConfigValidatorB(15);
    public static final ConfigValidatorB NON_NEGATIVE_D = new ConfigValidatorB(16);
    public static final ConfigValidatorB NON_NEGATIVE_E = new ConfigValidatorB(17);
    public static final ConfigValidatorB LIST_NON_EMPTY_A = new ConfigValidatorB(20);
    public static final ConfigValidatorB LIST_NON_EMPTY_B = new ConfigValidatorB(21);
    public static final ConfigValidatorB RATIO_CHECK_A = new ConfigValidatorB(22);
    public static final ConfigValidatorB NON_NEGATIVE_F = new ConfigValidatorB(23);
    public static final ConfigValidatorB NON_NEGATIVE_G = new ConfigValidatorB(24);
    public static final ConfigValidatorB NON_NEGATIVE_H = new ConfigValidatorB(25);
    public static final ConfigValidatorB LIST_NON_EMPTY_C = new ConfigValidatorB(28);
    public static final ConfigValidatorB LIST_NON_EMPTY_D = new ConfigValidatorB(29);
    /**
     * Branch selector for check and isValid only.
     */
    public final int kind;

    @Override
    public String extract(Object obj) {
        // The app's own ApplicationInfo is read. A targetSdkVersion of 34 becomes "34", and a
        // missing ApplicationInfo gives the empty string.
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    @Override
    public Object apply(Object obj) {
        EncodingName format = EventStore.DEFAULT_FORMAT;
        // Never returns normally. The argument becomes the cause of the thrown DatabaseException.
        // An argument that is not a Throwable fails the cast with ClassCastException before the
        // exception is built, while null passes the cast.
        throw new DatabaseException("Timed out while trying to open db.", (Throwable) obj);
    }

    @Override
    public boolean check(Object obj) {
        // Covers five rules: kind 4 accepts everything, kind 14 requires a positive double, kinds
        // 18 and 22 require a double from 0 to 1, long kinds require at least 0, and string kinds
        // require at least one character.
        switch (this.kind) {
            case 4: {
                // Accepts every value, including null and non-strings, without inspecting it.
                ValueType<?> anyType = Parsing.ANY_TYPE;
                return true;
            }
            case 5: {
                ValueValidator<String> validator = StringValidators.DEFAULT;
                // isEmpty is called directly with no null check, so null throws
                // NullPointerException. "" gives false and "x" gives true.
                return !((String) obj).isEmpty();
            }
            case 6: {
                String str = (String) obj;
                CaptionElement instance = CaptionElement.INSTANCE;
                // A null string cannot return true here: either checkNotNull stops it or
                // str.length() throws. "" gives false.
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 7: {
                long longValue = (Long) obj;
                TimingElement.Companion companion = TimingElement.Companion;
                // Zero counts as valid, so 0 and 5 pass and -1 fails. A null value throws on
                // unboxing.
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 8: {
                long longValue = (Long) obj;
                CounterElement.Companion companion = CounterElement.Companion;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 9: {
                String str = (String) obj;
                ElementDescriptor instance = ElementDescriptor.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 10: {
                String str = (String) obj;
                ActionElement instance = ActionElement.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 11: {
                String str = (String) obj;
                ListElement.Item instance = ListElement.Item.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 12: {
                String str = (String) obj;
                RangeElement.Bound instance = RangeElement.Bound.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 14: {
                double doubleValue = (Double) obj;
                ScaleElement instance = ScaleElement.INSTANCE;
                // The bound is strict: 0.0 and -0.5 fail, while 0.001 passes. NaN fails because
                // every comparison with NaN is false.
                if (doubleValue > 0.0d) {
                    return true;
                }
                return false;
            }
            case 15: {
                long longValue = (Long) obj;
                OffsetElement instance = OffsetElement.INSTANCE;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 16: {
                long longValue = (Long) obj;
                ValueSource<Long> defaultSize = SizeElement.DEFAULT_SIZE;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 18: {
                double doubleValue = (Double) obj;
                SliderElement.Companion companion = SliderElement.Companion;
                // Both ends are included: 0.0, 0.5 and 1.0 pass, while -0.1 and 1.5 fail. NaN
                // fails both comparisons and so is rejected.
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    return true;
                }
                return false;
            }
            case 19: {
                String str = (String) obj;
                SliderElement.Companion companion = SliderElement.Companion;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 22: {
                double doubleValue = (Double) obj;
                ElementDescriptor companion = StateElement.Companion;
                // Same closed 0 to 1 range as kind 18, applied for RATIO_CHECK_A. For example,
                // 0.25 passes and 1.01 fails.
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    return true;
                }
                return false;
            }
            case 23: {
                long longValue = (Long) obj;
                TransitionElement instance = TransitionElement.INSTANCE;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 24: {
                long longValue = (Long) obj;
                ImageCache instance = ImageCache.INSTANCE;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 25: {
                String str = (String) obj;
                TooltipElement instance = TooltipElement.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 26: {
                long longValue = (Long) obj;
                VideoElement.Companion companion = VideoElement.Companion;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            case 27: {
                long longValue = (Long) obj;
                VideoElement.Companion companion = VideoElement.Companion;
                if (longValue >= 0) {
                    return true;
                }
                return false;
            }
            // Reached by kinds 1, 2, 3, 13, 17, 20, 21, 28 and 29 of the shared constants, so each
            // of them tests for a non-empty string and throws ClassCastException if handed a
            // number.
            default: {
                String str = (String) obj;
                ElementDescriptor companion = VisibilityElement.Companion;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public boolean isValid(List list) {
        // The four labelled branches and the default run the same test, so every kind accepts
        // exactly the lists with at least one element.
        switch (this.kind) {
            case 13: {
                GridElement.Companion companion = GridElement.Companion;
                Preconditions.checkNotNull(list, "it");
                // Example: an empty list gives false, and a list of one element gives true. A null
                // list never reaches size() with a true result.
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 17: {
                SliderElement.Companion companion = SliderElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 20: {
                ElementDescriptor companion = StateElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 21: {
                ElementDescriptor companion = StateElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            default: {
                ElementDescriptor companion = VisibilityElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Stores any int unchecked. Unknown values take the default branches of check and isValid.
     */
    public ConfigValidatorB(int i) {
        this.kind = i;
    }

    @Override
    public Panel.Controller create(ViewGroup viewGroup, PanelFactory.Config config, PanelFactory.Callback callback) {
        // kind is ignored. Each call builds a fresh GroupPanelController from the three arguments,
        // and the factory keeps no reference to it.
        return new GroupPanelController(viewGroup, config, callback);
    }
}
