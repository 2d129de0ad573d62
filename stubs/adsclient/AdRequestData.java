// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package adsclient;

public class AdRequestData {}
