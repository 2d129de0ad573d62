// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package check;

public class Preconditions extends checks.Preconditions {}
