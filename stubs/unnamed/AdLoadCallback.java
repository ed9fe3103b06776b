// Stand-in for the ad SDK's app open ad load callback: the app's owner overrides what it needs;
// no ad SDK calls it here.
package unnamed;

public abstract class AdLoadCallback {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int code) {
    }
}
