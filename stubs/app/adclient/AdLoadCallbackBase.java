// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package app.adclient;

public abstract class AdLoadCallbackBase {
    public void zze(com.google.android.gms.ads.internal.client.zze error) {}
}
