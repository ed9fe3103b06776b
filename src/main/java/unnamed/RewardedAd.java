package unnamed;

/**
 * A loaded rewarded video ad (a stand-in: no ad SDK is present, so none is ever loaded).
 */
public final class RewardedAd {
}
