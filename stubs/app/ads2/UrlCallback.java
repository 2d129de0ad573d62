// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package app.ads2;

public interface UrlCallback {
    void zza(Object result);
}
