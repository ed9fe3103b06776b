// Stand-in for the ad SDK's rewarded ad load callback: the app's owner overrides what it needs;
// no ad SDK calls it here.
package unnamed;

public abstract class RewardedLoadListener {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int reason) {
    }
}
