// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package ads;

public class AdInitializer extends adsclient.AdsInitializer {}
