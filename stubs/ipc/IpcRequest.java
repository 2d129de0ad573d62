// Stand-in for Google Play services internals (not served): only what the app's code calls.
package ipc;

public class IpcRequest {
    public int requestId;

    public void fail(IpcException exception) {}
}
