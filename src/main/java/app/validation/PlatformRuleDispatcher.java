/*
 * One class serves as several callbacks, and ruleIndex selects the branch in isValid and
 * validateValue; the other methods behave the same for every index. apply turns its input into the
 * cause of a LockTimeoutException and throws it, isSupported rejects every package, and
 * getDeviceType classifies the device from package manager system features. isValid requires a
 * non-empty list, while validateValue checks Strings, Longs or Doubles depending on the index.
 */
package app.validation;

import android.content.Context;
import android.os.Build;

import java.util.List;

import app.encoding.EncodingName;
import feature.FeatureCheck;
import locking.LockTimeoutException;
import platform.PlatformInfo;
import rules.ListValidator;
import rules.Validator;

/** Shared implementation of several callbacks; {@code ruleIndex} selects the behavior of an instance. */
public final class PlatformRuleDispatcher implements SQLiteEventStore.Function, PlatformInfo.ValueExtractor, FeatureCheck, Validator, ListValidator {

	/**
	 * Each name repeats the index passed to the constructor; the index alone decides the branch
	 * taken.
	 */
	public static final PlatformRuleDispatcher NON_EMPTY_STRING_RULE_1 = new PlatformRuleDispatcher(1);
	public static final PlatformRuleDispatcher NON_EMPTY_STRING_RULE_2 = new PlatformRuleDispatcher(2);
	public static final PlatformRuleDispatcher NON_EMPTY_STRING_RULE_3 = new PlatformRuleDispatcher(3);
	public static final PlatformRuleDispatcher NON_EMPTY_STRING_RULE_4 = new PlatformRuleDispatcher(4);
	public static final PlatformRuleDispatcher NON_NEGATIVE_LONG_RULE_5 = new PlatformRuleDispatcher(5);
	public static final PlatformRuleDispatcher NON_NEGATIVE_LONG_RULE_6 = new PlatformRuleDispatcher(6);
	public static final PlatformRuleDispatcher NON_EMPTY_STRING_RULE_7 = new PlatformRuleDispatcher(7);
	public static final PlatformRuleDispatcher NON_EMPTY_STRING_RULE_8 = new PlatformRuleDispatcher(8);
	public static final PlatformRuleDispatcher NON_EMPTY_STRING_RULE_9 = new PlatformRuleDispatcher(9);
	public static final PlatformRuleDispatcher NON_NEGATIVE_LONG_RULE_10 = new PlatformRuleDispatcher(10);
	public static final PlatformRuleDispatcher NON_NEGATIVE_LONG_RULE_11 = new PlatformRuleDispatcher(11);
	public static final PlatformRuleDispatcher POSITIVE_DOUBLE_RULE_12 = new PlatformRuleDispatcher(12);
	public static final PlatformRuleDispatcher NON_NEGATIVE_LONG_RULE_13 = new PlatformRuleDispatcher(13);
	public static final PlatformRuleDispatcher NON_NEGATIVE_LONG_RULE_14 = new PlatformRuleDispatcher(14);
	public static final PlatformRuleDispatcher NON_EMPTY_LIST_RULE_16 = new PlatformRuleDispatcher(16);
	public static final PlatformRuleDispatcher NON_EMPTY_LIST_RULE_17 = new PlatformRuleDispatcher(17);
	public static final PlatformRuleDispatcher NON_EMPTY_LIST_RULE_18 = new PlatformRuleDispatcher(18);
	public static final PlatformRuleDispatcher NON_EMPTY_LIST_RULE_19 = new PlatformRuleDispatcher(19);
	public static final PlatformRuleDispatcher NON_EMPTY_LIST_RULE_20 = new PlatformRuleDispatcher(20);
	public static final PlatformRuleDispatcher NON_NEGATIVE_LONG_RULE_21 = new PlatformRuleDispatcher(21);
	public static final PlatformRuleDispatcher NON_NEGATIVE_LONG_RULE_22 = new PlatformRuleDispatcher(22);
	public static final PlatformRuleDispatcher NON_EMPTY_STRING_RULE_23 = new PlatformRuleDispatcher(23);
	public static final PlatformRuleDispatcher NON_EMPTY_LIST_RULE_24 = new PlatformRuleDispatcher(24);
	public static final PlatformRuleDispatcher NON_EMPTY_LIST_RULE_25 = new PlatformRuleDispatcher(25);
	public static final PlatformRuleDispatcher NON_EMPTY_LIST_RULE_26 = new PlatformRuleDispatcher(26);
	public static final PlatformRuleDispatcher UNIT_INTERVAL_RULE_27 = new PlatformRuleDispatcher(27);
	public static final PlatformRuleDispatcher NON_EMPTY_LIST_RULE_28 = new PlatformRuleDispatcher(28);
	public static final PlatformRuleDispatcher NON_EMPTY_LIST_RULE_29 = new PlatformRuleDispatcher(29);

	public final int ruleIndex;

	public PlatformRuleDispatcher(int ruleIndex) {
		this.ruleIndex = ruleIndex;
	}

	@Override
	public Object apply(Object input) {
		// Every index takes this branch and never returns normally; an input that is not a
		// Throwable makes the cast throw ClassCastException instead of the lock timeout.
		switch (ruleIndex) {
			default:
				EncodingName encoding = SQLiteEventStore.DEFAULT_ENCODING;
				throw new LockTimeoutException(
						"Timed out while trying to acquire the lock.",
						(Throwable) input
				);
		}

	}

	@Override
	public boolean isValid(List values) {
		// All indexes, including the default, accept only a list with at least one element; a null
		// list throws NullPointerException.
		switch (ruleIndex) {
			case 16:
				return values.size() >= 1;
			case 17:
				return values.size() >= 1;
			case 18:
				return values.size() >= 1;
			case 19:
				return values.size() >= 1;
			case 20:
				return values.size() >= 1;
			case 24:
				return values.size() >= 1;
			case 25:
				return values.size() >= 1;
			case 26:
				return values.size() >= 1;
			default:
				return values.size() >= 1;
		}
	}

	@Override
	public boolean isSupported(String packageName) {
		// Returns false for any package name, null included.
		return false;
	}

	@Override
	public String getDeviceType(Object context) {
		int sdkVersion = Build.VERSION.SDK_INT;
		// Features are tested in a fixed order (television, watch, automotive, then embedded), and
		// the first match wins, so a device reporting both television and watch is tv. Embedded is
		// only queried on Android O or later, and a device matching none gets an empty string; an
		// argument that is not an Android Context throws ClassCastException.
		String result =
				((Context) context).getPackageManager().hasSystemFeature("android.hardware.type.television")
						? "tv"
						: ((Context) context)
						.getPackageManager()
						.hasSystemFeature("android.hardware.type.watch")
						? "watch"
						: ((Context) context)
						.getPackageManager()
						.hasSystemFeature("android.hardware.type.automotive")
						? "auto"
						: (sdkVersion >= Build.VERSION_CODES.O)
						&& ((Context) context)
						.getPackageManager()
						.hasSystemFeature("android.hardware.type.embedded")
						? "embedded"
						: "";
		return result;
	}

	@Override
	public boolean validateValue(Object arg) {
		// Indexes with no case of their own are checked as a non-negative Long. Other types throw
		// ClassCastException, and null throws NullPointerException.
		switch (ruleIndex) {
			// length() > 0 is the same test as the >= 1 used by the other String cases, so index 3
			// behaves like 1, 2 and 4.
			case 3:
				return ((String) arg).length() > 0;
			case 1:
			case 2:
			case 4:
				return ((String) arg).length() >= 1;
			case 5:
				return (Long) arg >= 0L;
			case 6:
				return (Long) arg >= 0L;
			case 7:
				return ((String) arg).length() >= 1;
			case 8:
				return ((String) arg).length() >= 1;
			case 9:
				return ((String) arg).length() >= 1;
			case 10:
				return (Long) arg >= 0L;
			case 11:
				return (Long) arg >= 0L;
			case 12:
				// Strictly positive, so 0.0 fails, unlike the Long rules that admit zero.
				return (Double) arg > 0.0;
			case 13:
				return (Long) arg >= 0L;
			case 14:
				return (Long) arg >= 0L;
			case 15:
				return (Long) arg >= 0L;
			case 21:
				return (Long) arg >= 0L;
			case 22:
				return (Long) arg >= 0L;
			case 23:
				return ((String) arg).length() >= 1;
			case 27:
				// Both ends of 0 to 1 are allowed; NaN fails the comparisons and is rejected.
				return (Double) arg >= 0.0 && (Double) arg <= 1.0;
			// The list-rule indexes 16 to 20, 24 to 26, 28 and 29 reach this branch and so expect
			// a Long.
			default:
				return (Long) arg >= 0L;
		}
	}
}
