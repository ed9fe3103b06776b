package unnamed;

/**
 * Callbacks of a rewarded ad: opened, closed, failed to show, and the reward earned.
 */
public abstract class RewardedAdListener {
    public abstract void onRewardedAdOpened();

    public abstract void onRewardedAdClosed();

    public abstract void onRewardedAdFailedToShow(int code);

    public abstract void onUserEarnedReward(RewardItem reward);
}
