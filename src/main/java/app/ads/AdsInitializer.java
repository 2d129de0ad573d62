/*
 * Starts the ad SDK at most once. An atomic flag blocks repeat calls, and the SDK's manager is
 * then marked under its lock so later callers return early. The manager is set up with the
 * activity, and its last step runs on one of two background executors or on the calling thread,
 * depending on SDK feature checks. isRussianLocale checks the device's country setting separately.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbn;

import app.dispatch.DispatchRunnable;
import app.dispatch.TaskRunnable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import m4.s2_2;
import m4.t2_2;
import m4.w_2;

public class AdsInitializer
{
    public static c8.c_2 sdk;

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void initialize(Activity activity)
    {
        // getAndSet makes the check and the update a single atomic step, so only the first caller
        // continues. The flag is never cleared, so a failed start is not retried through this
        // method.
        if (initialized.getAndSet(true)) {
            return;
        }

        k4.c_2 listener = new k4.c_2() {
            @Override
            public void a(k4.b_2 status) {}
        };

        t2_2 manager = t2_2.c();

        // Only the first caller starts the Mobile Ads SDK initialization
        synchronized (manager.a) {
            if (manager.c) {
                manager.b.add(listener);
                return;
            }
            if (manager.d) {
                manager.b();
                return;
            }
            // Setting manager.c while still holding the lock sends every later caller into the
            // early-return branch above.
            manager.c = true;
            manager.b.add(listener);
        }

        if (activity == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }

        synchronized (manager.e) {
            try {
                manager.a(activity);
                manager.f.zzs(new s2_2(manager));
                manager.f.zzo(new zzbpo());
                Objects.requireNonNull(manager.g);
                Objects.requireNonNull(manager.g);
            } catch (RemoteException e) {
                zzcbn.zzk("MobileAdsSettingManager initialization failed", e);
            }
            zzbdc.zza(activity);
            // Both background branches also need the zzks setting. When neither pair of checks
            // holds, initialization runs synchronously on the caller's thread.
            if ((Boolean) zzbet.zza.zze() && (Boolean) w_2.d.c.zza(zzbdc.zzks)) {
                zzcbn.zze("Initializing on bg thread");
                // DispatchRunnable and TaskRunnable get the manager and activity so the remaining
                // setup runs off the calling thread, as the log message states.
                zzcbc.zza.execute(new DispatchRunnable(manager, activity));
            } else if ((Boolean) zzbet.zzb.zze() && (Boolean) w_2.d.c.zza(zzbdc.zzks)) {
                zzcbc.zzb.execute(new TaskRunnable(manager, activity));
            } else {
                zzcbn.zze("Initializing on calling thread");
                manager.e(activity);
            }
        }
    }

    public static boolean isRussianLocale(Activity activity) {

        // Only the country part of the locale is checked, so any language paired with country RU
        // matches.
        return activity.getResources().getConfiguration().locale.getCountry().equals("RU");
    }

}
