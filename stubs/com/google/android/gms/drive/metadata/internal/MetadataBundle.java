// Stand-in for Google Play services internals (not served): only what the app's code calls.
package com.google.android.gms.drive.metadata.internal;

import android.os.Bundle;

public class MetadataBundle {
    public final Bundle b = new Bundle();
}
