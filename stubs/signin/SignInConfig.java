// Stand-in for Google Play services internals (not served): only what the app's code calls.
package signin;

public class SignInConfig {}
