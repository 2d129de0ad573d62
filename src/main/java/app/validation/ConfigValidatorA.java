/*
 * Bundles several small, unrelated callbacks in one class whose shared instances differ only in
 * the integer kind, which each call reads to pick a branch. apply either turns cursor rows into a
 * list of event routes or encodes a report to bytes. check accepts non-empty strings or
 * non-negative longs, and isValid accepts non-empty lists. extract reports which installer
 * delivered the running package. The same kind number can select unrelated rules in check and in
 * isValid, so an instance is only meaningful for the interface it is handed to. kind is final and
 * nothing else is stored, so one instance behaves the same on every call.
 */
package app.validation;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import app.codes.PriorityCodes;
import app.encoding.Encoder;
import app.errors.ParsingIssue;
import app.events.EventRoute;
import app.events.SimpleEventRoute;
import app.info.InfoProvider;
import app.parser.ErrorReporting;
import app.parser.ListValidator;
import app.parser.Parsing;
import app.parser.ValueValidator;
import app.report.Report;
import app.serialization.ReportEncoding;
import app.state.StateTracker;
import app.template.CounterElement;
import app.template.DelayElement;
import app.template.ElementDescriptor;
import app.template.GridElement;
import app.template.GroupElement;
import app.template.ImageCache;
import app.template.LabelElement;
import app.template.ListElement;
import app.template.PaddingElement;
import app.template.PagerElement;
import app.template.RangeElement;
import app.template.ScoreHolder;
import app.template.SliderElement;
import app.template.StateElement;
import app.template.TextElement;
import app.template.TimingElement;
import app.template.TransitionElement;
import app.template.VideoElement;
import app.template.VisibilityElement;
import app.encoding.EncodingName;
import app.transport.Transformer;
import app.ui.Preconditions;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each interface method switches on kind on its own. Any kind without a matching case falls to
 * that method's default branch, so every kind value produces some result from every method rather
 * than failing for lack of a case.
 */
public final class ConfigValidatorA implements EventStore.Operation, InfoProvider.Extractor, Transformer, StateTracker.Listener, Parsing.ErrorHandler, ValueValidator, ListValidator {
    /**
     * Behaviour follows only the integer given to the constructor, never the constant's name.
     * Numbers used by case labels but absent here, such as 6, 7 and 8, have no shared instance,
     * though the public constructor can still create one.
     */
    public static final ConfigValidatorA ROWS_MAPPER = new ConfigValidatorA(0);
    public static final ConfigValidatorA BYTES_ENCODER = new ConfigValidatorA(1);
    public static final ConfigValidatorA NON_EMPTY_STRING_CHECK_A = new ConfigValidatorA(2);
    public static final ConfigValidatorA NON_NEGATIVE_CHECK_A = new ConfigValidatorA(3);
    public static final ConfigValidatorA NON_NEGATIVE_CHECK_B = new ConfigValidatorA(4);
    public static final ConfigValidatorA NON_NEGATIVE_CHECK_C = new ConfigValidatorA(5);
    public static final ConfigValidatorA NON_NEGATIVE_CHECK_D = new ConfigValidatorA(9);
    public static final ConfigValidatorA NON_NEGATIVE_CHECK_E = new ConfigValidatorA(12);
    public static final ConfigValidatorA NON_NEGATIVE_CHECK_F = new ConfigValidatorA(13);
    public static final ConfigValidatorA NON_NEGATIVE_CHECK_G = new ConfigValidatorA(14);
    public static final ConfigValidatorA LIST_NON_EMPTY_A = new ConfigValidatorA(17);
    public static final ConfigValidatorA LIST_NON_EMPTY_B = new ConfigValidatorA(18);
    public static final ConfigValidatorA LIST_NON_EMPTY_C = new ConfigValidatorA(20);
    public static final ConfigValidatorA LIST_NON_EMPTY_D = new ConfigValidatorA(21);
    public static final ConfigValidatorA LIST_NON_EMPTY_E = new ConfigValidatorA(22);
    public static final ConfigValidatorA LIST_NON_EMPTY_F = new ConfigValidatorA(23);
    public static final ConfigValidatorA LIST_NON_EMPTY_G = new ConfigValidatorA(25);
    public static final ConfigValidatorA LIST_NON_EMPTY_H = new ConfigValidatorA(26);
    public static final ConfigValidatorA LIST_NON_EMPTY_I = new ConfigValidatorA(27);
    public static final ConfigValidatorA LIST_NON_EMPTY_J = new ConfigValidatorA(28);
    public static final ConfigValidatorA LIST_NON_EMPTY_K = new ConfigValidatorA(29);
    /**
     * Branch selector read by apply, check and isValid; extract, onStateChanged and handle ignore
     * it.
     */
    public final int kind;

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        // Asks the package manager about this app's own package. The framework returns null when
        // no installer was recorded, as with a build installed by hand, and that case maps to the
        // empty string instead of passing null on to FirebaseCommonRegistrar.a.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.a(installerPackageName);
        }
        return "";
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 maps cursor rows. Every other kind, including 1 used by BYTES_ENCODER, takes the
        // report-encoding default.
        switch (this.kind) {
            case 0:
                Cursor cursor = (Cursor) obj;
                EncodingName format = EventStore.DEFAULT_FORMAT;
                ArrayList arrayList = new ArrayList();
                // Iteration starts from wherever the cursor already sits, so rows it has already
                // passed are skipped. A cursor with no remaining rows yields an empty list. The
                // cursor is left past its last row and is not closed here, so the caller keeps
                // ownership of it.
                while (cursor.moveToNext()) {
                    EventRoute.Builder builder = EventRoute.builder();
                    // Column 0 is never read. Columns 1, 2 and 3 must hold the name, the numeric
                    // priority code and the Base64 payload in that order.
                    builder.setName(cursor.getString(1));
                    builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)));
                    // A SQL NULL in column 3 becomes null data rather than an empty array. Other
                    // text is decoded with Base64.DEFAULT: for example "AQI=" gives the two bytes
                    // 1 and 2, and malformed input makes Base64.decode throw
                    // IllegalArgumentException. The builder is cast to SimpleEventRoute.Builder so
                    // the data field can be set directly.
                    String string = cursor.getString(3);
                    ((SimpleEventRoute.Builder) builder).data = string == null ? null : Base64.decode(string, Base64.DEFAULT);
                    arrayList.add(builder.build());
                }
                return arrayList;
            default:
                Report report = (Report) obj;
                // Reached by any non-zero kind. A null report is rejected here, before an output
                // stream is created.
                Objects.requireNonNull(report);
                Encoder encoder = ReportEncoding.ENCODER;
                Objects.requireNonNull(encoder);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // An IOException from the encoder is swallowed. The caller then receives whatever
                // bytes were written before the failure, possibly an empty array, with nothing to
                // show that encoding stopped early.
                try {
                    encoder.encode(report, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public boolean check(Object obj) {
        // String kinds (5, 6, 7, 10, 11 and the default) pass only when the length is at least 1.
        // Long kinds (8, 9, 14, 15, 16, 18, 19, 23, 24, 25) pass only when the value is at least
        // 0.
        switch (this.kind) {
            case 5: {
                String str = (String) obj;
                // A null string never yields true: it is handed to checkNotNull, and if that
                // returns, str.length() throws.
                Preconditions.checkNotNull(str, "it");
                // Example: "" has length 0 and gives false, "a" has length 1 and gives true, and "
                // " also passes because whitespace is not trimmed.
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 6: {
                String str = (String) obj;
                TextElement instance = TextElement.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 7: {
                String str = (String) obj;
                LabelElement instance = LabelElement.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 8: {
                // Unboxing a null obj throws NullPointerException, and passing an Integer instead
                // of a Long throws ClassCastException. For values: -1 gives false, while 0 and
                // Long.MAX_VALUE give true.
                long longValue = (Long) obj;
                TimingElement.Companion companion = TimingElement.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            }
            case 9: {
                long longValue = (Long) obj;
                CounterElement.Companion companion = CounterElement.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            }
            case 10: {
                String str = (String) obj;
                ElementDescriptor instance = ElementDescriptor.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 11: {
                String str = (String) obj;
                ListElement instance = ListElement.INSTANCE;
                Preconditions.checkNotNull(str, "it");
                if (str.length() < 1) {
                    return false;
                }
                return true;
            }
            case 14: {
                long longValue = (Long) obj;
                GridElement.Companion companion = GridElement.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            }
            case 15: {
                long longValue = (Long) obj;
                DelayElement instance = DelayElement.INSTANCE;
                if (longValue < 0) {
                    return false;
                }
                return true;
            }
            case 16: {
                long longValue = (Long) obj;
                PaddingElement instance = PaddingElement.INSTANCE;
                if (longValue < 0) {
                    return false;
                }
                return true;
            }
            case 18: {
                long longValue = (Long) obj;
                SliderElement.Companion companion = SliderElement.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            }
            case 19: {
                long longValue = (Long) obj;
                SliderElement.Companion companion = SliderElement.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            }
            case 23: {
                long longValue = (Long) obj;
                ElementDescriptor companion = StateElement.Companion;
                if (longValue < 0) {
                    return false;
                }
                return true;
            }
            case 24: {
                long longValue = (Long) obj;
                TransitionElement instance = TransitionElement.INSTANCE;
                if (longValue < 0) {
                    return false;
                }
                return true;
            }
            case 25: {
                long longValue = (Long) obj;
                ImageCache instance = ImageCache.INSTANCE;
                if (longValue < 0) {
                    return false;
                }
                return true;
            }
            // Kinds without their own case land here. Among the shared constants these include 2,
            // 3, 4, 12 and 13, so all of them test for a non-empty string.
            default: {
                String str = (String) obj;
                ValueValidator<String> validator = ScoreHolder.TEXT_VALIDATOR;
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
        // Every branch applies the same test and differs only in its label, so any kind, listed or
        // not, accepts exactly the non-empty lists.
        switch (this.kind) {
            case 12: {
                RangeElement instance = RangeElement.INSTANCE;
                Preconditions.checkNotNull(list, "it");
                // Example: an empty list gives false, and a list holding one element gives true
                // even if that element is null. A null list is passed to checkNotNull before
                // size() is read.
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 13: {
                GroupElement.Companion companion = GroupElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 17: {
                PagerElement instance = PagerElement.INSTANCE;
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
            case 22: {
                ElementDescriptor companion = StateElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 27: {
                VideoElement.Companion companion = VideoElement.Companion;
                Preconditions.checkNotNull(list, "it");
                if (list.size() < 1) {
                    return false;
                }
                return true;
            }
            case 28: {
                VideoElement.Companion companion = VideoElement.Companion;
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
     * Any int is accepted without a range check. Values with no case anywhere behave as the
     * defaults of apply, check and isValid.
     */
    public ConfigValidatorA(int i) {
        this.kind = i;
    }

    @Override
    public void onStateChanged(boolean value) {
        // The boolean argument is never consulted. The body only loads
        // StateTracker.defaultListener into a local.
        StateTracker.Listener listener = StateTracker.defaultListener;
    }

    @Override
    public void handle(ParsingIssue issue) {
        // The issue is reported first. Control then never returns normally, because throwing a
        // null reference raises NullPointerException, so a caller expecting parsing to continue
        // after handle will instead unwind.
        ErrorReporting.report(issue);
        throw null;
    }
}
