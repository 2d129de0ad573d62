// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.List;

public class zzu {
    public static List zzk() {
        return new ArrayList();
    }
}
