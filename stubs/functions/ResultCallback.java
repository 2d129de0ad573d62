// Stand-in for RevenueCat purchases internals (not served): only what the app's code calls.
package functions;

public interface ResultCallback {}
