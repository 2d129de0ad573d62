// Stand-in for Google Mobile Ads internals (not served): only what the app's code calls.
package adview;

public class AdRequestWrapper {
    public Object request;
}
