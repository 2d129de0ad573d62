/*
 * Static helpers for Android view code: they print JSON through a JsonCopier copy, map each
 * ViewSpec wrapper to the ViewDescriptor of the same letter, walk view parent chains for layout
 * and hint state, detect instant apps, and run small array, equality, URI and coordinate checks.
 * The only shared state is the instant-app cache, which isInstantApp reads and writes under the
 * class lock. The JSON printers rethrow any failure unchanged through sneakyThrow, so callers see
 * the original exception type even when it is checked.
 */
package app.util;

import descriptor.ViewDescriptor;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.template.ViewSpec;
import app.template.ViewSpecA;
import app.template.ViewSpecB;
import app.template.ViewSpecC;
import app.template.ViewSpecD;
import app.template.ViewSpecE;
import app.template.ViewSpecF;
import app.template.ViewSpecG;

import androidx.appcompat.widget.WithHint;

import error.IllegalStateError;

import org.json.JSONArray;
import org.json.JSONObject;

import json.JsonCopier;

import androidx.core.util.ObjectsCompat;

import kotlin.jvm.internal.Intrinsics;

import platform.VersionCheck;

public class ViewUtils {
    /**
     * Prints a copy of raw made by JsonCopier. An indent of 0 gives compact output from
     * toString(), and any other indent uses toString(indent); for example, mask 1 with indent 4
     * forces 0 and prints compact.
     */
    public static String formatJsonArray(JSONArray raw, int indentSpaces, int defaultsMask) {
        try {
            // Bit 0 of the mask selects the default indentation.
            if ((defaultsMask & 1) != 0) {
                indentSpaces = 0;
            }
            // Holds the expression text used as the null-check message.
            String str = "copy.toString()";
            JSONArray copy = new JsonCopier(indentSpaces, 1).copyArray(raw, 1);
            if (indentSpaces == 0) {
                String compactJson = copy.toString();
                Intrinsics.checkNotNullExpressionValue(compactJson, str);
                return compactJson;
            }
            String indentedJson = copy.toString(indentSpaces);
            Intrinsics.checkNotNullExpressionValue(indentedJson, "copy.toString(indentSpaces)");
            return indentedJson;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works like formatJsonArray, but copies and prints a JSONObject.
     */
    public static String formatJsonObject(JSONObject raw, int indentSpaces, int defaultsMask) {
        try {
            // Bit 0 of the mask selects the default indentation.
            if ((defaultsMask & 1) != 0) {
                indentSpaces = 0;
            }
            String str = "copy.toString()";
            JSONObject copy = new JsonCopier(indentSpaces, 1).copyObject(raw, 1);
            if (indentSpaces == 0) {
                String compactJson = copy.toString();
                Intrinsics.checkNotNullExpressionValue(compactJson, str);
                return compactJson;
            }
            String indentedJson = copy.toString(indentSpaces);
            Intrinsics.checkNotNullExpressionValue(indentedJson, "copy.toString(indentSpaces)");
            return indentedJson;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tests the spec against each subtype in turn and copies its inner spec's first and second
     * values into the matching descriptor.
     */
    public static final ViewDescriptor toDescriptor(ViewSpec viewSpec) {
        Intrinsics.checkNotNullParameter(viewSpec, "<this>");
        if (viewSpec instanceof ViewSpec.A) {
            ViewSpecA viewSpecA = ((ViewSpec.A) viewSpec).spec;
            return new ViewDescriptor.A(viewSpecA.first, viewSpecA.second);
        }
        if (viewSpec instanceof ViewSpec.C) {
            ViewSpecC viewSpecC = ((ViewSpec.C) viewSpec).spec;
            return new ViewDescriptor.C(viewSpecC.first, viewSpecC.second);
        }
        if (viewSpec instanceof ViewSpec.D) {
            ViewSpecD viewSpecD = ((ViewSpec.D) viewSpec).spec;
            return new ViewDescriptor.D(viewSpecD.first, viewSpecD.second);
        }
        if (viewSpec instanceof ViewSpec.E) {
            ViewSpecE viewSpecE = ((ViewSpec.E) viewSpec).spec;
            return new ViewDescriptor.E(viewSpecE.first, viewSpecE.second);
        }
        if (viewSpec instanceof ViewSpec.B) {
            ViewSpecB viewSpecB = ((ViewSpec.B) viewSpec).spec;
            return new ViewDescriptor.B(viewSpecB.first, viewSpecB.second);
        }
        if (viewSpec instanceof ViewSpec.F) {
            ViewSpecF viewSpecF = ((ViewSpec.F) viewSpec).spec;
            return new ViewDescriptor.F(viewSpecF.first, viewSpecF.second);
        }
        // Reaching this point means none of A to F matched, so anything other than G throws
        // IllegalStateError(1).
        if (!(viewSpec instanceof ViewSpec.G)) {
            throw new IllegalStateError(1);
        }
        ViewSpecG viewSpecG = ((ViewSpec.G) viewSpec).spec;
        return new ViewDescriptor.G(viewSpecG.first, viewSpecG.second);
    }

    /**
     * A view counts as sized when either dimension is positive, so a 0 by 50 view returns true.
     */
    public static final boolean hasSize(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return view.getWidth() > 0 || view.getHeight() > 0;
    }

    /**
     * Walks from the view up through its View parents and keeps the highest one that is zero-sized
     * or has a pending layout request. For example, if the child is dirty, the parent is clean and
     * the grandparent requested layout, the grandparent is returned; a null start or a fully clean
     * chain returns null.
     */
    public static final View findTopmostDirtyView(View dirtyChild) {
        View lastDirtyNode = null;
        while (dirtyChild != null) {
            if (!hasSize(dirtyChild) || dirtyChild.isLayoutRequested()) {
                lastDirtyNode = dirtyChild;
            }
            ViewParent parent = dirtyChild.getParent();
            // A parent that is not a View ends the walk.
            dirtyChild = parent instanceof View ? (View) parent : null;
        }
        return lastDirtyNode;
    }

    /**
     * Together with instantAppCache, caches the last answer for one application context.
     */
    public static Context appContext = null;
    public static Boolean instantAppCache = null;

    public static synchronized boolean isInstantApp(Context ctx) {
        boolean instantApp;
        Context appContext2 = ctx.getApplicationContext();
        // A cached answer is used only when the same application context instance asks again.
        if (appContext != null && instantAppCache != null && appContext == appContext2) {
            return instantAppCache.booleanValue();
        }
        // Cleared before the lookup, so if the lookup throws, the next call recomputes instead of
        // reading a value from an earlier context.
        instantAppCache = null;
        // On O and later the PackageManager answers directly; on earlier versions, the presence of
        // the instant-apps runtime class on the context's class loader is the signal.
        if (VersionCheck.isAtLeastO()) {
            instantApp = appContext2.getPackageManager().isInstantApp();
        } else {
            try {
                ctx.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantApp = true;
            } catch (ClassNotFoundException e) {
                instantApp = false;
            }
        }
        instantAppCache = Boolean.valueOf(instantApp);
        appContext = appContext2;
        return instantAppCache.booleanValue();
    }

    /**
     * Linear scan with ObjectsCompat.equals, so a null element matches a null t; a null array
     * returns false.
     */
    public static <T extends Object> boolean containsItem(T[] array, T t) {
        if (array == null) {
            return false;
        }
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (ObjectsCompat.equals(array[i], t)) {
                int index = i;
                return index >= 0;
            }
        }
        int index2 = -1;
        return index2 >= 0;
    }

    /**
     * values must be non-null; an empty array returns false.
     */
    public static boolean containsInt(int[] values, int value) {
        int i = 0;
        int length = values.length;
        while (i < length) {
            int current = values[i];
            i++;
            if (current == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reference equality comes first, so two nulls are equal; otherwise the result is
     * obj.equals(obj1).
     */
    public static boolean equalsOrBothNull(Object obj, Object obj1) {
        return obj == obj1 || (obj != null && obj.equals(obj1));
    }

    /**
     * Puts commas only between elements, so {1,2,3} appends "1,2,3" and an empty array appends
     * nothing; null elements are appended as "null".
     */
    public static <T extends Object> void appendJoined(StringBuilder sb, T[] array) {
        int length = array.length;
        for (int i = 0; i < length; i++) {
            Object obj = array[i];
            if (i != 0) {
                sb.append(",");
            }
            sb.append(obj);
        }
    }

    /**
     * Returns limit+1 when limit is between 0 and 5, otherwise 1; for example, 2 gives 3 and 9
     * gives 1.
     */
    public static int findMatchingOrdinal(int limit) {
        for (int num : new int[]{1, 2, 3, 4, 5, 6}) {
            if (num == 0) {
                throw null;
            }
            if (num - 1 == limit) {
                return num;
            }
        }
        return 1;
    }

    public static boolean objectsEqual(Object obj, Object obj1) {
        return obj == obj1 || (obj != null && obj.equals(obj1));
    }

    /**
     * Rejects Integer.MIN_VALUE on either axis and caps x at 512 and y at 384 inclusive, with no
     * lower bound, so (512,384) and (-5,0) pass and (513,0) fails.
     */
    public static boolean isWithinBounds(int x, int y) {
        return x != Integer.MIN_VALUE && y != Integer.MIN_VALUE && x <= 512 && y <= 384;
    }

    /**
     * Requires the content scheme with the authority "media"; a null uri returns false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Never replaces the connection; it only fills editor.hintText from the nearest WithHint
     * ancestor, and skips this when the connection is null or a hint is already set.
     */
    public static InputConnection applyHintFromAncestor(InputConnection connection, EditorInfo editor, View view) {
        if (connection == null || editor.hintText != null) {
            return connection;
        }
        ViewParent ancestor = view.getParent();
        // Stops at the first parent that is not a View, leaving the hint unset.
        while (ancestor instanceof View) {
            if (ancestor instanceof WithHint) {
                editor.hintText = ((WithHint) ancestor).getHint();
                return connection;
            }
            ancestor = ancestor.getParent();
        }
        return connection;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at runtime and the throwable propagates as is;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
