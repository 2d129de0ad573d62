// Stand-in for Firebase Analytics (not served): keeps the events it is sent, in order.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    /** The names of the events logged, in order, and their parameters. */
    public final List<String> names = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) { return instance; }

    /**
     * Kept in memory here; Firebase Analytics sends events off.
     */
    public void logEvent(String name, Bundle parameters) {
        names.add(name);
        params.add(parameters);
    }
}
