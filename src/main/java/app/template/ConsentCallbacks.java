package app.template;

import android.util.Log;

/** Listeners handed to the consent SDK. */
public final class ConsentCallbacks {
    /** A failed consent info update is only logged. */
    public static final c8.c_2.OnUpdateFailureListener FAILURE_LISTENER = error ->
            Log.w("LogoQuiz", String.format("%s: %s", error.a, error.b));

    /**
     * Holds only the static listener, so it is never instantiated.
     */
    private ConsentCallbacks() {}
}
