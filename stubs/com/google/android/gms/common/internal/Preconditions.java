// Stand-in for Google Play services internals (not served): only what the app's code calls.
package com.google.android.gms.common.internal;

public class Preconditions {
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
