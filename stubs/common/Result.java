// Stand-in for an unidentified ad SDK internal (not served): only what the app's code calls.
package common;

public class Result {}
