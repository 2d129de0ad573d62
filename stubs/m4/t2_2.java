// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package m4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbpo;

import java.util.ArrayList;
import java.util.List;

public class t2_2 extends ads.AdInitializer {
    public interface Client {
        void zzs(s2_2 callback) throws RemoteException;
        void zzo(zzbpo adapter) throws RemoteException;
    }

    private static final t2_2 INSTANCE = new t2_2();

    public final Object a = new Object();
    public final List<k4.c_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = lock;
    public Client f = new Client() {
        @Override public void zzs(s2_2 callback) {}
        @Override public void zzo(zzbpo adapter) {}
    };
    public final Object g = new Object();

    public static t2_2 c() {
        return INSTANCE;
    }

    public void a(Context context) {}

    public void b() {
        for (k4.c_2 listener : new ArrayList<>(b)) {
            listener.a(new k4.b_2());
        }
    }

    public void e(Context context) {
        initialize(context);
        synchronized (a) {
            c = false;
            d = true;
        }
        b();
        b.clear();
    }
}
