/*
 * Keeps a SharedPreferenceMonitor's currentValue in step with one preference key by re-reading it
 * through AdPolicy.readValue when preferences change.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

   public final SharedPreferenceMonitor owner;
   public final Context context;
   public final String key;

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String changedKey) {
      // The changed key is not checked, so a change to any key in these preferences re-reads
      // this.key.
      this.owner.currentValue.set(AdPolicy.readValue(this.context, this.key));
   }

   public PreferenceChangeListener(SharedPreferenceMonitor owner, Context context, String key) {
      this.owner = owner;
      this.context = context;
      this.key = key;
   }
}
