// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package com.google.android.gms.measurement.internal;

public class e_2 {}
