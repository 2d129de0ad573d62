/*
 * Groups several one-method callback roles in one class, with an int type fixed at construction
 * choosing the branch each method runs. b tests one boxed value against a lower bound or for
 * non-emptiness, and isValid tests that a list is non-empty. a() and fromBundle hand off to static
 * helpers chosen by type. accept, apply and a(Uri, Map) have no switch and act the same for every
 * instance. Nothing besides the type is stored, so the shared constants behave the same wherever
 * they are used.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.mobile.ads.impl.bq0;
import com.yandex.mobile.ads.impl.dr0;
import com.yandex.mobile.ads.impl.e71;
import com.yandex.mobile.ads.impl.h71;
import com.yandex.mobile.ads.impl.hu0;
import com.yandex.mobile.ads.impl.kv;
import com.yandex.mobile.ads.impl.nf0;
import com.yandex.mobile.ads.impl.po;
import com.yandex.mobile.ads.impl.ri1;
import com.yandex.mobile.ads.impl.tk;
import com.yandex.mobile.ads.impl.ut;
import com.yandex.mobile.ads.impl.v61;
import com.yandex.mobile.ads.impl.vx;
import com.yandex.mobile.ads.impl.wf;
import com.yandex.mobile.ads.impl.yt;

import java.util.List;
import java.util.Map;

import app.template.h8_2;
import app.template.i8_2;
import app.template.k8_2;
import app.template.m8_2;
import app.template.n8_2;
import app.template.o_2;
import app.template.p8_2;
import app.template.t7_2;
import app.template.t8_2;
import app.template.v7_2;
import app.template.x8_2;

// Several callbacks in one class; the instance's type selects the behaviour.
public final class ExtractorFactory implements lb.h_2, lb.n_2, tk, wf.a_2, yt, vx {

    /**
     * One shared instance per type from 0 to 25. A method called on a type with no case of its own
     * runs that method's default branch, so TYPE_0.b, for example, takes the String path.
     */
    public static final ExtractorFactory TYPE_0 = new ExtractorFactory(0);
    public static final ExtractorFactory TYPE_1 = new ExtractorFactory(1);
    public static final ExtractorFactory TYPE_2 = new ExtractorFactory(2);
    public static final ExtractorFactory TYPE_3 = new ExtractorFactory(3);
    public static final ExtractorFactory TYPE_4 = new ExtractorFactory(4);
    public static final ExtractorFactory TYPE_5 = new ExtractorFactory(5);
    public static final ExtractorFactory TYPE_6 = new ExtractorFactory(6);
    public static final ExtractorFactory TYPE_7 = new ExtractorFactory(7);
    public static final ExtractorFactory TYPE_8 = new ExtractorFactory(8);
    public static final ExtractorFactory TYPE_9 = new ExtractorFactory(9);
    public static final ExtractorFactory TYPE_10 = new ExtractorFactory(10);
    public static final ExtractorFactory TYPE_11 = new ExtractorFactory(11);
    public static final ExtractorFactory TYPE_12 = new ExtractorFactory(12);
    public static final ExtractorFactory TYPE_13 = new ExtractorFactory(13);
    public static final ExtractorFactory TYPE_14 = new ExtractorFactory(14);
    public static final ExtractorFactory TYPE_15 = new ExtractorFactory(15);
    public static final ExtractorFactory TYPE_16 = new ExtractorFactory(16);
    public static final ExtractorFactory TYPE_17 = new ExtractorFactory(17);
    public static final ExtractorFactory TYPE_18 = new ExtractorFactory(18);
    public static final ExtractorFactory TYPE_19 = new ExtractorFactory(19);
    public static final ExtractorFactory TYPE_20 = new ExtractorFactory(20);
    public static final ExtractorFactory TYPE_21 = new ExtractorFactory(21);
    public static final ExtractorFactory TYPE_22 = new ExtractorFactory(22);
    public static final ExtractorFactory TYPE_23 = new ExtractorFactory(23);
    public static final ExtractorFactory TYPE_24 = new ExtractorFactory(24);
    public static final ExtractorFactory TYPE_25 = new ExtractorFactory(25);

    /**
     * Read by every switch below; it is final, so an instance never changes behaviour.
     */
    public final int type;

    /**
     * Any int is accepted; a value with no matching case simply reaches each switch's default.
     */
    public ExtractorFactory(int type) {
        this.type = type;
    }

    @Override
    public boolean b(Object value) {
        // String branches require at least one character and Long branches a lower bound. The
        // argument must be of the type its branch casts to, or a ClassCastException is thrown, and
        // a null Long throws NullPointerException while unboxing.
        switch (type) {
            case 1:
                String stringValue = (String) value;
                v7_2 holder = v7_2.h;
                Intrinsics.checkNotNullParameter(stringValue, "it");
                // Non-empty rule: "" gives false and "a" gives true.
                return stringValue.length() >= 1;
            case 3:
                long longValue = (Long) value;
                h8_2.d_2 holder2 = h8_2.L;
                // Zero is allowed here, so 0L returns true and -1L returns false.
                return longValue >= 0;
            case 5:
                long longValue2 = (Long) value;
                i8_2.b_2 holder3 = i8_2.b_2.c;
                // Strictly positive, unlike the other Long branches: 0L returns false and 1L
                // returns true.
                return longValue2 > 0;
            case 6:
                String stringValue2 = (String) value;
                o_2 holder4 = k8_2.M;
                Intrinsics.checkNotNullParameter(stringValue2, "it");
                return stringValue2.length() >= 1;
            case 7:
                String stringValue3 = (String) value;
                o_2 holder5 = k8_2.M;
                Intrinsics.checkNotNullParameter(stringValue3, "it");
                return stringValue3.length() >= 1;
            case 11:
                long longValue3 = (Long) value;
                m8_2 holder6 = m8_2.i;
                return longValue3 >= 0;
            case 12:
                long longValue4 = (Long) value;
                n8_2 holder7 = n8_2.i_3;
                return longValue4 >= 0;
            case 13:
                long longValue5 = (Long) value;
                p8_2.d_2 holder8 = p8_2.d_2.c_5;
                return longValue5 >= 0;
            case 14:
                String stringValue4 = (String) value;
                lb.n_2<String> converter = t8_2.a_6;
                Intrinsics.checkNotNullParameter(stringValue4, "it");
                return stringValue4.length() >= 1;
            default:
                // Reached by type 15 and by every type without its own case above, including 0, 2
                // and 21.
                String stringValue5 = (String) value;
                lb.n_2<String> converter2 = x8_2.a_6;
                Intrinsics.checkNotNullParameter(stringValue5, "it");
                return stringValue5.length() >= 1;
        }
    }

    @Override
    public boolean isValid(List list) {
        // Every branch applies the same rule: a non-null list with at least one element. An empty
        // list returns false and a one-element list returns true.
        switch (type) {
            case 0:
                t7_2 holder = t7_2.g;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 2:
                h8_2.d_2 holder2 = h8_2.L;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 4:
                h8_2.d_2 holder3 = h8_2.L;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 8:
                o_2 holder4 = k8_2.M;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 9:
                o_2 holder5 = k8_2.M;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            default:
                o_2 holder6 = k8_2.M;
                Intrinsics.checkNotNullParameter(list, "it");
                // Reached by type 10 and by any type not listed, such as 1 or 21.
                return list.size() >= 1;
        }
    }

    /**
     * Fallback array for a() on every type other than 21 and 24; its contents come entirely from
     * pc.k2_2.b().
     */
    private final ut[] defaultExtractors() {
        return pc.k2_2.b();
    }

    @Override
    public ut[] a() {
        // Only types 21 and 24 get their own arrays; every other type, including types used for
        // the check methods, falls through to the shared default.
        switch (type) {
            case 21:
                return kv.b();
            case 24:
                return ri1.b();
            default:
                return defaultExtractors();
        }
    }

    @Override
    public ut[] a(Uri uri, Map map) {
        // Has no switch of its own: it passes this instance, the uri and the map to pc.k2_2.a and
        // returns whatever array comes back.
        return pc.k2_2.a(this, uri, map);
    }

    /**
     * Same for every type: the argument must be castable to the f_2.a_2 type, its c() is called,
     * and nothing is returned.
     */
    @Override
    public void accept(Object obj) {
        ((com.yandex.mobile.ads.exo.drm.f_2.a_2) obj).c();
    }

    /**
     * Same for every type: the argument is cast to e71, so any other object throws
     * ClassCastException, and nf0.f's result is returned unchanged.
     */
    @Override
    public Object apply(Object obj) {
        return nf0.f((e71) obj);
    }

    @Override
    public wf fromBundle(Bundle bundle) {
        // Types 17 to 20 and 23 map to their own static readers; every other type, including 21,
        // 22 and 25, reads the bundle through v61.b.
        switch (type) {
            case 17:
                return bq0.d(bundle);
            case 18:
                return dr0.c_2.b(bundle);
            case 19:
                return h71.b(bundle);
            case 20:
                return hu0.c(bundle);
            case 23:
                return po.d_2.b(bundle);
            default:
                return v61.b(bundle);
        }
    }
}
