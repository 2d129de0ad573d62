// Stand-in for Firebase common internals (not served): only what the app's code calls.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value;
    }
}
