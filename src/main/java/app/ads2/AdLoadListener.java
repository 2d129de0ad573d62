/*
 * Forwards ad-load failures from the inherited callback to the owning AdsOwner, with the context
 * captured at construction; a null error is ignored.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zze;

import app.adclient.AdLoadCallbackBase;

public final class AdLoadListener extends AdLoadCallbackBase {

   public final AdsOwner owner;
   public final Context context;

   public AdLoadListener(AdsOwner owner, Context context) {
      super();
      this.owner = owner;
      this.context = context;
   }

   @Override
   public final void zze(zze error) {

      if (error != null) {
         this.owner.handleLoadError(this.context, error.c_5, true, true);
      }
   }
}
