/*
 * On every broadcast received, calls zzcbm.zzi() and then refreshes ad debug logging for the
 * receiving context, in that order.
 */
package app.ads2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.zzcbm;

import app.ui.ParcelUtils;

public final class AdsInitReceiver extends BroadcastReceiver {

   @Override
   public final void onReceive(Context context, Intent intent) {

      zzcbm.zzi();
      ParcelUtils.updateAdDebugLogging(context);

   }

}
