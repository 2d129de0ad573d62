// Stand-in for Google Play services internals (not served): only what the app's code calls.
package com.google.android.gms.common.api;

public class Scope {}
