// Stand-in for RevenueCat purchases internals (not served): only what the app's code calls.
package acknowledge;

public class AcknowledgeRequest {
    public Object callback;
    public Object purchaseToken;
}
