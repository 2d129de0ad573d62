// Stand-in for Google Play services internals (not served): only what the app's code calls.
package gmsapi;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import apiconfig.ApiDescriptor;
import signin.SignInApiClient;
import signin.SignInConfig;

public class SignInHandler {
    public interface Client {
        void disconnect();
    }

    public static ApiDescriptor.ClientBuilder<? extends SignInApiClient, SignInConfig> clientBuilder;

    public SignInCallback callback;
    public Set<Scope> scopes;
    public Client signInClient;
}
