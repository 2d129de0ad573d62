// Stand-in for Google Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package e4;

/** Called when the user earns a rewarded ad's reward. */
public interface q_2 {
    void onUserEarnedReward(w4.b_2 rewardItem);
}
