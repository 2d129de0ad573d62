/*
 * Handles a failed URL load by passing a message with the URL and the error text to zzcbn.zzj,
 * then completing the callback with null so callers receive no result.
 */
package app.ads2;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzanj;
import com.google.android.gms.internal.ads.zzcbn;

public final class UrlLoadErrorListener implements zzane {
   public final String url;
   public final UrlCallback callback;

   public UrlLoadErrorListener(String url, UrlCallback callback) {
      this.url = url;
      this.callback = callback;
   }

   @Override
   public final void zza(zzanj error) {

      String errorText = error.toString();
      zzcbn.zzj("Failed to load URL: " + this.url + "\n" + errorText);
      this.callback.zza(null);
   }
}
