/*
 * Provides checks on single values and on lists, with an int fixed at construction choosing the
 * branch. b tests a boxed Long for being non-negative, a Double for the closed 0 to 1 range, or a
 * String for non-emptiness. isValid tests a list's size. Every list branch needs one element
 * except type 4, which needs two. Results depend only on the type and the argument, since nothing
 * else is read or written.
 */
package app.template;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import app.template.a6_2;
import app.template.b6_2;
import app.template.h5_2;
import app.template.k6_2;
import app.template.m6_2;
import app.template.o6_2;
import app.template.o_2;
import app.template.r4_2;
import app.template.v5_2;
import app.template.v6_2;
import app.template.w4_2;
import app.template.w5_2;
import app.template.x5_2;
import app.template.y5_2;
import app.template.z5_2;

// Value and list checks; the instance's type selects which check applies.
public final class ValidationRule implements lb.h_2, lb.n_2 {

    /**
     * Constants exist for most types from 0 to 29. Types 9, 15, 16, 22 and 24 have their own cases
     * in b but no constant, so they are reached only through the constructor.
     */
    public static final ValidationRule VALIDATOR_0 = new ValidationRule(0);
    public static final ValidationRule VALIDATOR_1 = new ValidationRule(1);
    public static final ValidationRule VALIDATOR_2 = new ValidationRule(2);
    public static final ValidationRule VALIDATOR_3 = new ValidationRule(3);
    public static final ValidationRule VALIDATOR_4 = new ValidationRule(4);
    public static final ValidationRule VALIDATOR_5 = new ValidationRule(5);
    public static final ValidationRule VALIDATOR_6 = new ValidationRule(6);
    public static final ValidationRule VALIDATOR_7 = new ValidationRule(7);
    public static final ValidationRule VALIDATOR_8 = new ValidationRule(8);
    public static final ValidationRule VALIDATOR_10 = new ValidationRule(10);
    public static final ValidationRule VALIDATOR_11 = new ValidationRule(11);
    public static final ValidationRule VALIDATOR_12 = new ValidationRule(12);
    public static final ValidationRule VALIDATOR_13 = new ValidationRule(13);
    public static final ValidationRule VALIDATOR_14 = new ValidationRule(14);
    public static final ValidationRule VALIDATOR_17 = new ValidationRule(17);
    public static final ValidationRule VALIDATOR_18 = new ValidationRule(18);
    public static final ValidationRule VALIDATOR_19 = new ValidationRule(19);
    public static final ValidationRule VALIDATOR_20 = new ValidationRule(20);
    public static final ValidationRule VALIDATOR_21 = new ValidationRule(21);
    public static final ValidationRule VALIDATOR_23 = new ValidationRule(23);
    public static final ValidationRule VALIDATOR_25 = new ValidationRule(25);
    public static final ValidationRule VALIDATOR_26 = new ValidationRule(26);
    public static final ValidationRule VALIDATOR_27 = new ValidationRule(27);
    public static final ValidationRule VALIDATOR_28 = new ValidationRule(28);
    public static final ValidationRule VALIDATOR_29 = new ValidationRule(29);

    /**
     * Selector compared in both switches; it is final, so the branch an instance takes never
     * changes.
     */
    public final int type;

    public ValidationRule(int type) {
        this.type = type;
    }

    @Override
    public boolean b(Object value) {
        // The cast in each branch fixes the accepted argument: a Long for bound checks, a Double
        // for range checks and a String for length checks. Anything else throws
        // ClassCastException, and a null boxed number throws NullPointerException.
        switch (type) {
            case 3:
                long longValue = (Long) value;
                o_2 rule = w4_2.G;
                // Zero is allowed: 0L passes and -1L fails.
                return longValue >= 0;
            case 5:
                double doubleValue = (Double) value;
                v5_2.b_2 rule1 = v5_2.g;
                // Closed range: 0.0 and 1.0 pass, 1.01 and -0.01 fail, and NaN fails because its
                // comparisons are always false.
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            case 6:
                double doubleValue2 = (Double) value;
                zb.b_2<Long> rule2 = w5_2.g_4;
                // Same closed 0 to 1 range as type 5; the argument must be a Double.
                return doubleValue2 >= 0.0 && doubleValue2 <= 1.0;
            case 7:
                String stringValue = (String) value;
                x5_2.g_2 rule3 = x5_2.L;
                Intrinsics.checkNotNullParameter(stringValue, "it");
                // Non-empty rule: "" fails and "x" passes. A null string is rejected by the
                // Intrinsics check before its length is read.
                return stringValue.length() >= 1;
            case 9:
                long longValue2 = (Long) value;
                x5_2.g_2 rule4 = x5_2.L;
                return longValue2 >= 0;
            case 10:
                long longValue3 = (Long) value;
                o_2 rule5 = y5_2.L;
                return longValue3 >= 0;
            case 14:
                String stringValue2 = (String) value;
                z5_2.d_2 rule6 = z5_2.G;
                Intrinsics.checkNotNullParameter(stringValue2, "it");
                return stringValue2.length() >= 1;
            case 15:
                double doubleValue3 = (Double) value;
                z5_2.d_2 rule7 = z5_2.G;
                return doubleValue3 >= 0.0 && doubleValue3 <= 1.0;
            case 16:
                String stringValue3 = (String) value;
                z5_2.d_2 rule8 = z5_2.G;
                Intrinsics.checkNotNullParameter(stringValue3, "it");
                return stringValue3.length() >= 1;
            case 20:
                long longValue4 = (Long) value;
                b6_2 rule9 = b6_2.e;
                return longValue4 >= 0;
            case 21:
                long longValue5 = (Long) value;
                k6_2.c_2 rule10 = k6_2.f;
                return longValue5 >= 0;
            case 22:
                String stringValue4 = (String) value;
                m6_2.d_2 rule11 = m6_2.M;
                Intrinsics.checkNotNullParameter(stringValue4, "it");
                return stringValue4.length() >= 1;
            case 24:
                long longValue6 = (Long) value;
                m6_2.e_2.d_2 rule12 = m6_2.e_2.f;
                return longValue6 >= 0;
            default:
                // Default for types 0, 1, 2, 4, 8, 11, 12, 13, 17, 18, 19, 23 and 25 to 29, all
                // unboxed as Long. For example, VALIDATOR_0.b(5L) returns true and
                // VALIDATOR_0.b(-1L) returns false.
                long longValue7 = (Long) value;
                v6_2.e_2 rule13 = v6_2.E;
                return longValue7 >= 0;
        }
    }

    @Override
    public boolean isValid(List list) {
        // Every branch except type 4 requires at least one element, and a null list is rejected
        // before its size is read.
        switch (type) {
            case 0:
                r4_2.e_2 rule = r4_2.G;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 1:
                o_2 rule2 = w4_2.G;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 2:
                o_2 rule3 = w4_2.G;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 4:
                h5_2.a_2 rule4 = h5_2.e;
                Intrinsics.checkNotNullParameter(list, "it");
                // Needs two or more elements: a one-element list returns false here, although it
                // passes every other branch.
                return list.size() >= 2;
            case 8:
                x5_2.g_2 rule5 = x5_2.L;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 11:
                o_2 rule6 = y5_2.L;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 12:
                o_2 rule7 = y5_2.L;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 13:
                o_2 rule8 = y5_2.L;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 17:
                o_2 rule9 = a6_2.G;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 18:
                o_2 rule10 = a6_2.G;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 19:
                o_2 rule11 = a6_2.G;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 23:
                m6_2.d_2 rule12 = m6_2.M;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 25:
                o_2 rule13 = o6_2.N;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 26:
                o_2 rule14 = o6_2.N;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 27:
                o_2 rule15 = o6_2.N;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            default:
                v6_2.e_2 rule16 = v6_2.E;
                Intrinsics.checkNotNullParameter(list, "it");
                // Reached by types 28 and 29 and by every type whose case appears only in b, such
                // as 3, 5 or 24.
                return list.size() >= 1;
        }
    }
}
