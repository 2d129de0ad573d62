// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package e4;

/** Error while showing a full-screen ad. */
public class a_2 {}
