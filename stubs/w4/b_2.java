// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package w4;

/** The reward of a rewarded ad. */
public class b_2 {}
