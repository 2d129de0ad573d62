// Stand-in for Google's UMP consent SDK (not served): only what the app's code calls.
package c8;

public class ConsentRequestParameters {
    public static class Builder {}

    public ConsentRequestParameters(Builder builder) {}
}
