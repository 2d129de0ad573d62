/*
 * Writes typed fields into an Android Parcel using a tagged layout, and also holds unrelated view,
 * color, proto and logging helpers. Each field begins with an int whose low 16 bits hold the field
 * id. Fixed-size writers put the payload size in the upper 16 bits. Variable-size writers call
 * writeHeaderPlaceholder to set those bits to 0xffff and reserve a length int, write the payload,
 * then call finishHeader to backpatch that length. Each nullable writer, given null, writes a bare
 * id header with zero size only when callsite is true, and otherwise writes nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.internal.ads.zzber;
import com.google.android.gms.internal.ads.zzcbm;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.ads.zzccd;
import com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfh;
import com.google.android.gms.internal.play_billing.zzfj;

import app.dispatch.StatusInfo;
import app.dispatch.Dispatcher;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.prirenia.logoquiz.R;

import app.ads2.DebugLogSettings;

import kotlin.jvm.internal.Intrinsics;

import app.template.Template;

import androidx.core.graphics.ColorUtils;

import concurrent.PendingTask;

import metadata.MetadataField;

import registry.FieldRegistry;

import com.google.android.material.resources.MaterialAttributes;

import wrap.TemplateWrapper;

public class ParcelUtils {
    public static Dispatcher instance;

    /**
     * Writes list of {@link android.os.Parcelable} values.
     *
     * @param values list of parcelables.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel out,
                                                                  int parcelableId, List<T> values, boolean callsite) {
        // A null list produces an id header with zero size bits and no payload when callsite is
        // set; otherwise the field is left out entirely.
        if (values == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        // Layout after the header is the element count, then for each element either a 0 for null
        // or a length-prefixed nested parcelable; elements are written here with flags 0.
        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);

        final int size = values.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            final T value = values.get(i);

            if (value == null) {
                out.writeInt(0);
                continue;
            }

            writeNestedParcelable(out, value, 0);
        }

        // Backpatches the reserved length slot with the byte count of the element count plus all
        // elements.
        finishHeader(out, numBytesPos);
    }

    /**
     * Maps each key of metadataBundle.b through FieldRegistry.forName and returns the single
     * resulting field. Keys that resolve to the same field count once because they go into a set,
     * and zero or several distinct fields raise IllegalArgumentException.
     */
    public static MetadataField<?> getOnlyFieldKey(MetadataBundle metadataBundle) {
        Objects.requireNonNull(metadataBundle);
        Set<MetadataField<?>> keySet = new HashSet<>();
        for (String key : metadataBundle.b.keySet()) {
            keySet.add(FieldRegistry.forName(key));
        }
        if (keySet.size() != 1) {
            throw new IllegalArgumentException("bundle should have exactly 1 populated field");
        }
        return keySet.iterator().next();
    }

    /**
     * Builds a zzfb whose nested zzfj carries the code and message from statusInfo along with i,
     * then sets i2 on the outer builder; zzc produces the built message, which is cast back to
     * zzfb.
     */
    public static zzfb buildFieldProto(int i, int i2, StatusInfo statusInfo) {
        zzfa builder = zzfb.zzv();
        zzfh resultBuilder = zzfj.zzv();
        resultBuilder.zzj(statusInfo.code);
        resultBuilder.zzi(statusInfo.message);
        resultBuilder.zzk(i);
        builder.zzi(resultBuilder);
        builder.zzk(i2);
        return (zzfb) builder.zzc();
    }

    /**
     * Linear scan that pairs keys[i] with values[i], where a null key matches a null entry and the
     * first match wins on duplicates. Only the first min(keys.length, values.length) pairs are
     * searched, so with keys {"a","b"} and values {"1"}, looking up "b" returns null.
     */
    public static String findMappedValue(String key, String[] keys, String[] values) {
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];

            if (key == null ? candidate == null : key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }
    public static int resolveViewAttr(View div, int attrResId) {
        // Resolves the theme attribute against the view's context, passing the view's canonical
        // class name to resolveOrThrow for the error raised when the attribute is missing.
        return MaterialAttributes.resolveOrThrow(div.getContext(), attrResId, div.getClass().getCanonicalName());
    }
    public static int blendColorAlpha(int background, int foreground, float alpha) {
        // Scales the foreground's own alpha by the factor before compositing it over the
        // background. For example, foreground alpha 200 with factor 0.5 rounds to 100, so about
        // 39% of the foreground shows through.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alpha)), background);
    }

    /**
     * Walks up the ViewGroup ancestors, not the view itself, and returns true at the first one
     * whose div_penetrating_longtap_tag is Boolean true. A missing or non-Boolean tag counts as
     * false and the climb continues, ending with false at the first parent that is not a
     * ViewGroup.
     */
    public static final boolean hasPenetratingParent(View div) {
        Boolean bool;
        ViewParent parent = div.getParent();
        View v = parent instanceof ViewGroup ? (ViewGroup) parent : null;


        if (v == null) {
            return false;
        }

        Object tag = v.getTag(R.id.div_penetrating_longtap_tag);


        if (tag instanceof Boolean) {
            bool = (Boolean) tag;
        } else {
            bool = null;
        }
        if (bool == null ? false : bool.booleanValue()) {
            return true;
        }
        return hasPenetratingParent(v);
    }

    /**
     * Writes boolean value.
     *
     * @param value value to write.
     */
    public static void writeBoolean(Parcel out, int parcelableId, boolean value) {
        // The upper 16 bits carry a fixed payload size of 4 bytes, so no length int follows; the
        // boolean is stored as a full int 1 or 0.
        out.writeInt(0x00040000 | parcelableId);
        out.writeInt(value ? 1 : 0);
    }

    /**
     * Writes boolean array.
     *
     * @param values array to write. May be {@code null}.
     */
    public static void writeBooleanArray(
            Parcel out, int parcelableId, boolean values[], boolean callsite) {
        if (values == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        // Delegates to Parcel.writeBooleanArray inside a length-framed field, so a reader can skip
        // the whole payload by its byte count.
        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);
        out.writeBooleanArray(values);
        finishHeader(out, numBytesPos);
    }

    /**
     * Writes boolean object.
     *
     * @param value value to write.
     */
    public static void writeBooleanObject(Parcel out, int parcelableId, Boolean value, boolean callsite) {
        if (value == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        // Same layout as writeBoolean once the value is known to be non-null.
        out.writeInt(0x00040000 | parcelableId);
        out.writeInt(value ? 1 : 0);
    }

    /**
     * Writes bundle.
     *
     * @param bundle {@link android.os.Bundle} to write. May be {@code null}.
     */
    public static void writeBundle(Parcel out, int parcelableId, Bundle bundle, boolean callsite) {
        if (bundle == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);
        out.writeBundle(bundle);
        finishHeader(out, numBytesPos);
    }

    /**
     * Writes byte array.
     *
     * @param bytes array to write. May be {@code null}.
     */
    public static void writeByteArray(Parcel out, int parcelableId, byte[] bytes, boolean callsite) {
        if (bytes == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);
        out.writeByteArray(bytes);
        finishHeader(out, numBytesPos);
    }

    /**
     * Writes float value.
     *
     * @param value value to write.
     */
    public static void writeFloat(Parcel out, int parcelableId, float value) {
        // Fixed 4-byte payload, with the same header form as writeInt.
        out.writeInt(0x00040000 | parcelableId);
        out.writeFloat(value);
    }

    /**
     * Writes {@link android.os.IBinder} value.
     *
     * @param value value to write. May be {@code null}.
     */
    public static void writeBinder(Parcel out, int parcelableId, IBinder value, boolean callsite) {
        if (value == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);
        // The strong binder payload is framed by the reserved length slot.
        out.writeStrongBinder(value);
        finishHeader(out, numBytesPos);
    }

    /**
     * Writes int value.
     *
     * @param value value to write.
     */
    public static void writeInt(Parcel out, int parcelableId, int value) {
        out.writeInt(0x00040000 | parcelableId);
        out.writeInt(value);
    }

    /**
     * Writes int array.
     *
     * @param values array to write. May be {@code null}.
     */
    public static void writeIntArray(Parcel out, int parcelableId, int values[], boolean callsite) {
        if (values == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);
        out.writeIntArray(values);
        finishHeader(out, numBytesPos);
    }

    /**
     * Writes int object.
     *
     * @param value value to write.
     */
    public static void writeIntegerObject(Parcel out, int parcelableId, Integer value, boolean callsite) {
        if (value == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        out.writeInt(0x00040000 | parcelableId);
        out.writeInt(value);
    }

    /**
     * Writes long value.
     *
     * @param value value to write.
     */
    public static void writeLong(Parcel out, int parcelableId, long value) {
        // The upper bits carry a payload size of 8 for the 64-bit value.
        out.writeInt(0x00080000 | parcelableId);
        out.writeLong(value);
    }

    /**
     * Writes long object.
     *
     * @param value value to write.
     */
    public static void writeLongObject(Parcel out, int parcelableId, Long value, boolean callsite) {
        if (value == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        out.writeInt(0x00080000 | parcelableId);
        out.writeLong(value);
    }

    /**
     * Writes {@link android.os.Parcel}.
     *
     * @param value value to write. May be {@code null}.
     */
    public static void writeParcel(Parcel out, int parcelableId, Parcel value, boolean callsite) {
        if (value == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);
        // Copies all bytes of the source parcel, from offset 0 to its dataSize, as the field
        // payload.
        out.appendFrom(value, 0, value.dataSize());
        finishHeader(out, numBytesPos);
    }

    /**
     * Writes {@link android.os.Parcelable} value.
     *
     * @param value {@link android.os.Parcelable} to write. May be {@code null}.
     */
    public static void writeParcelable(
            Parcel out, int parcelableId, Parcelable value, int parcelableFlags, boolean callsite) {
        if (value == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);
        // The value writes itself directly after the reserved slot using the caller's flags, and
        // finishHeader then measures what it wrote.
        value.writeToParcel(out, parcelableFlags);
        finishHeader(out, numBytesPos);
    }

    /**
     * Writes {@link java.lang.String} value.
     *
     * @param value value to write. May be {@code null}.
     */
    public static void writeString(Parcel out, int parcelableId, String value, boolean callsite) {
        if (value == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);
        out.writeString(value);
        finishHeader(out, numBytesPos);
    }

    /**
     * Writes array of {@link java.lang.String} values.
     *
     * @param values array to write. May be {@code null}.
     */
    public static void writeStringArray(Parcel out, int parcelableId, String[] values, boolean callsite) {
        if (values == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);
        out.writeStringArray(values);
        finishHeader(out, numBytesPos);
    }

    /**
     * Writes list of {@link java.lang.String} values.
     *
     * @param values list of strings.
     */
    public static void writeStringList(Parcel out, int parcelableId, List<String> values, boolean callsite) {
        if (values == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);
        out.writeStringList(values);
        finishHeader(out, numBytesPos);
    }

    /**
     * Writes array of {@link android.os.Parcelable} values.
     *
     * @param values array of parcelables to write. May be {@code null}.
     */
    public static <T extends Parcelable> void writeParcelableArray(
            Parcel out,
            int parcelableId,
            T values[],
            int parcelableFlags,
            boolean callsite) {
        if (values == null) {
            if (callsite) {
                out.writeInt(parcelableId | 0);
            }
            return;
        }

        // Same framing as writeParcelableList: the count, then a 0 for each null element or a
        // length-prefixed element written with the caller's flags.
        int numBytesPos = writeHeaderPlaceholder(out, parcelableId);
        int size = values.length;
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            T value = values[i];
            if (value == null) {
                out.writeInt(0);
                continue;
            }

            writeNestedParcelable(out, value, parcelableFlags);
        }
        finishHeader(out, numBytesPos);
    }

    /**
     * Writes the id with all upper 16 bits set, marking that an explicit length follows, then a 0
     * placeholder for that length, and returns the position just after it. For example, starting
     * at position 100 the header fills 100 to 107 and 108 is returned; finishHeader must get that
     * value once the payload is written.
     */
    public static int writeHeaderPlaceholder(Parcel out, int parcelableId) {
        out.writeInt(parcelableId | 0xffff0000);
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * Acts only when the flag from zzber.zza is true. It reads the global
     * development_settings_enabled value and logs and returns if the lookup throws. If the setting
     * is 0 or zzcbm.zzl() is true it does nothing; otherwise it starts the DebugLogSettings task
     * and passes it to zzccd.zza with a label.
     */
    public static void updateAdDebugLogging(Context context) {
        int initMarker = zzcbm.zza;
        if ((Boolean) zzber.zza.zze()) {
            int settingEnabled;
            try {
                settingEnabled = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                zzcbn.zzk("Fail to determine debug setting.", e);
                return;
            }
            if (settingEnabled == 0 || zzcbm.zzl()) {
                return;
            }
            PendingTask pendingTask = new DebugLogSettings(context).zzb();
            zzcbn.zzi("Updating ad debug logging enablement.");
            zzccd.zza(pendingTask, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * Builds a zzff that holds the single int i through its builder.
     */
    public static zzff buildIntProto(int i) {
        zzfe builder = zzff.zzv();
        builder.zzj(i);
        return (zzff) builder.zzc();
    }

    /**
     * The length slot sits 4 bytes before the position returned by writeHeaderPlaceholder.
     * Continuing the example, if the payload ends at 120, the value 12 is written at 104 and the
     * position goes back to 120. Without that restore, the next field would overwrite this one.
     */
    public static void finishHeader(Parcel out, int start) {
        int numBytes = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(numBytes - start);
        out.setDataPosition(numBytes);
    }

    public static void writeNestedParcelable(
            Parcel out, Parcelable p, int parcelableFlags) {
        // The 1 is only a placeholder. Once the element has written itself, it is overwritten with
        // the element's byte count, which a reader uses to skip the element.
        int sizePos = out.dataPosition();
        out.writeInt(1);
        int startPos = out.dataPosition();
        p.writeToParcel(out, parcelableFlags);
        int endPos = out.dataPosition();
        out.setDataPosition(sizePos);
        out.writeInt(endPos - startPos);
        out.setDataPosition(endPos);
    }

    /**
     * Starts a header with the fixed id 20293 and returns the position to pass to finishHeader.
     */
    public static int beginHeader(Parcel out) {
        return writeHeaderPlaceholder(out, 20293);
    }
    /**
     * Appends the simple class name, an opening brace and the identity hash in hex, such as Foo{
     * followed by hex digits; no closing brace is added here. Anonymous classes have an empty
     * simple name, so the binary name is cut after its last dot, giving for example Outer$1. A
     * null object appends just "null" with no brace.
     */
    public static void appendObjectIdentity(Object object, StringBuilder sb) {
        String objectMoniker;
        if (object == null) {
            objectMoniker = "null";
        } else {
            String simpleName = object.getClass().getSimpleName();
            if (simpleName.length() <= 0) {
                simpleName = object.getClass().getName();
                int lastDot = simpleName.lastIndexOf('.');

                if (lastDot > 0) {
                    simpleName = simpleName.substring(lastDot + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            objectMoniker = Integer.toHexString(System.identityHashCode(object));
        }
        sb.append(objectMoniker);
    }
    public static int resolveThemeColor(Context context, int attrResId, int fallbackColor) {
        // Returns the resolved attribute's raw data when the attribute is found, otherwise the
        // given fallbackColor; the data's type is not checked.
        TypedValue value = MaterialAttributes.resolve(context, attrResId);
        if (value != null) {
            fallbackColor = value.data;
        }
        return fallbackColor;
    }
    /**
     * Sums element hash codes with null counted as 0, matching the Set.hashCode contract. Int
     * overflow wraps, iteration order does not matter, and an empty set gives 0.
     */
    public static int setHashCode(Set<?> set) {
        int h = 0;
        Iterator<?> iterator = set.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            h += next != null ? next.hashCode() : 0;
        }
        return h;
    }
    public static final TemplateWrapper toWrapper(Template template) {
        // Kotlin-style null check on the receiver before it is wrapped.
        Intrinsics.checkNotNullParameter(template, "<this>");
        return new TemplateWrapper(template);
    }
}
