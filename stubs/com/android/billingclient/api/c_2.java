// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package com.android.billingclient.api;

public class c_2 {}
