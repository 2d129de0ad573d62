/*
 * Provides checks on single values and on lists, with an int fixed at construction choosing the
 * branch. b tests a boxed Long against a lower bound, a Double against the 0 to 1 range, or a
 * String for non-emptiness. isValid tests that a list is non-empty. A type listed in one switch
 * reaches the other switch's default branch, so the argument expected there depends on that
 * default. No state besides the type is kept, and calls have no side effects.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import app.template.c7_2;
import app.template.e7_2;
import app.template.f7_2;
import app.template.h7_2;
import app.template.m7_2;
import app.template.o6_2;
import app.template.o7_2;
import app.template.o_2;
import app.template.v6_2;
import app.template.z6_2;

// Value and list checks; the instance's type selects which check applies.
public final class ItemValidator implements lb.n_2, lb.h_2 {

    /**
     * Constants cover only some types from 0 to 29. Types such as 2, 6, 7, 9, 16, 18 and 21 have
     * cases in b but no shared constant, so they must be created through the constructor.
     */
    public static final ItemValidator VALIDATOR_0 = new ItemValidator(0);
    public static final ItemValidator VALIDATOR_1 = new ItemValidator(1);
    public static final ItemValidator VALIDATOR_3 = new ItemValidator(3);
    public static final ItemValidator VALIDATOR_4 = new ItemValidator(4);
    public static final ItemValidator VALIDATOR_5 = new ItemValidator(5);
    public static final ItemValidator VALIDATOR_8 = new ItemValidator(8);
    public static final ItemValidator VALIDATOR_11 = new ItemValidator(11);
    public static final ItemValidator VALIDATOR_12 = new ItemValidator(12);
    public static final ItemValidator VALIDATOR_13 = new ItemValidator(13);
    public static final ItemValidator VALIDATOR_14 = new ItemValidator(14);
    public static final ItemValidator VALIDATOR_15 = new ItemValidator(15);
    public static final ItemValidator VALIDATOR_17 = new ItemValidator(17);
    public static final ItemValidator VALIDATOR_19 = new ItemValidator(19);
    public static final ItemValidator VALIDATOR_20 = new ItemValidator(20);
    public static final ItemValidator VALIDATOR_22 = new ItemValidator(22);
    public static final ItemValidator VALIDATOR_23 = new ItemValidator(23);
    public static final ItemValidator VALIDATOR_24 = new ItemValidator(24);
    public static final ItemValidator VALIDATOR_25 = new ItemValidator(25);
    public static final ItemValidator VALIDATOR_26 = new ItemValidator(26);
    public static final ItemValidator VALIDATOR_27 = new ItemValidator(27);
    public static final ItemValidator VALIDATOR_28 = new ItemValidator(28);
    public static final ItemValidator VALIDATOR_29 = new ItemValidator(29);

    /**
     * Selector read by both switches; it is final, so the branch an instance takes never changes.
     */
    public final int type;

    public ItemValidator(int type) {
        this.type = type;
    }

    @Override
    public boolean b(Object value) {
        // Each branch casts to the type it checks. A mismatched argument throws
        // ClassCastException, and a null Long or Double throws NullPointerException on unboxing.
        switch (type) {
            case 0:
                long longValue = (Long) value;
                o6_2.q0_2.i_2 rule = o6_2.q0_2.f_4;
                // Non-negative rule: 0L passes and -5L fails.
                return longValue >= 0;
            case 1:
                double doubleValue = (Double) value;
                v6_2.e_2 rule2 = v6_2.E;
                // Closed range from 0 to 1: 0.0 and 1.0 pass, 1.5 fails, and NaN fails because
                // every comparison with NaN is false.
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            case 2:
                long longValue2 = (Long) value;
                v6_2.e_2 rule3 = v6_2.E;
                return longValue2 >= 0;
            case 6:
                long longValue3 = (Long) value;
                c7_2 rule4 = c7_2.d;
                return longValue3 >= 0;
            case 7:
                long longValue4 = (Long) value;
                e7_2.d_2 rule5 = e7_2.K;
                return longValue4 >= 0;
            case 8:
                long longValue5 = (Long) value;
                e7_2.d_2 rule6 = e7_2.K;
                return longValue5 >= 0;
            case 9:
                long longValue6 = (Long) value;
                e7_2.f_2.i_2 rule7 = e7_2.f_2.r;
                return longValue6 >= 0;
            case 10:
                long longValue7 = (Long) value;
                e7_2.f_2.i_2 rule8 = e7_2.f_2.r;
                return longValue7 >= 0;
            case 11:
                long longValue8 = (Long) value;
                o_2 rule9 = f7_2.K;
                return longValue8 >= 0;
            case 14:
                long longValue9 = (Long) value;
                f7_2.o0_2.z_2 rule10 = f7_2.o0_2.s_3;
                return longValue9 >= 0;
            case 16:
                long longValue10 = (Long) value;
                h7_2.k_2 rule11 = h7_2.a0;
                return longValue10 >= 0;
            case 18:
                long longValue11 = (Long) value;
                h7_2.k_2 rule12 = h7_2.a0;
                return longValue11 >= 0;
            case 20:
                long longValue12 = (Long) value;
                h7_2.n_2.g_2 rule13 = h7_2.n_2.o;
                // Strictly positive, the only such Long branch here: 0L fails and 1L passes.
                return longValue12 > 0;
            case 21:
                long longValue13 = (Long) value;
                m7_2 rule14 = m7_2.c;
                return longValue13 >= 0;
            case 23:
                long longValue14 = (Long) value;
                o_2 rule15 = o7_2.a0_3;
                return longValue14 >= 0;
            case 25:
                String stringValue = (String) value;
                o_2 rule16 = o7_2.a0_3;
                Intrinsics.checkNotNullParameter(stringValue, "it");
                // The only String branch here: "" returns false, while " " returns true because
                // whitespace still counts toward the length.
                return stringValue.length() >= 1;
            default:
                // Reached by types 3, 4, 5, 12, 13, 15, 17, 19, 22, 24 and 26 to 29, and by any
                // type outside the listed cases. All of them unbox the argument as a Long, so
                // VALIDATOR_3.b(0L) returns true.
                long longValue15 = (Long) value;
                o7_2.m1_2.v_2 rule17 = o7_2.m1_2.p_3;
                return longValue15 >= 0;
        }
    }

    @Override
    public boolean isValid(List list) {
        // All branches share one rule: the list must be non-null and hold at least one element, so
        // an empty list returns false.
        switch (type) {
            case 3:
                o_2 rule = z6_2.E;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 4:
                o_2 rule2 = z6_2.E;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 5:
                o_2 rule3 = z6_2.E;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 12:
                o_2 rule4 = f7_2.K;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 13:
                o_2 rule5 = f7_2.K;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 15:
                h7_2.k_2 rule6 = h7_2.a0;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 17:
                h7_2.k_2 rule7 = h7_2.a0;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 19:
                h7_2.l_2 rule8 = h7_2.l_2.e;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 22:
                o_2 rule9 = o7_2.a0_3;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 24:
                o_2 rule10 = o7_2.a0_3;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 26:
                o_2 rule11 = o7_2.a0_3;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 27:
                o7_2.k1_2 rule12 = o7_2.k1_2.e_4;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            default:
                o7_2.m1_2.v_2 rule13 = o7_2.m1_2.p_3;
                Intrinsics.checkNotNullParameter(list, "it");
                // Reached by types 28 and 29 and by every type whose case appears only in b, such
                // as 0, 1 or 25.
                return list.size() >= 1;
        }
    }
}
