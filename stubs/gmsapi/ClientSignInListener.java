// Stand-in for Google Play services internals (not served): only what the app's code calls.
package gmsapi;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.b_2;

import java.util.Set;

public class ClientSignInListener implements SignInCallback {
    public interface Client {
        void getRemoteService(b_2 accountAccessor, Set<Scope> scopes);
    }

    public b_2 accountAccessor;
    public Set<Scope> scopes;
    public boolean connected;
    public Client client;

    public void onSignInFailed(ConnectionResult result) {}
}
