// Stand-in for the Android rewarded video ad owner (the ad SDK's rewarded ad): no ad is ever
// loaded here, so showing one only reports that it closed without a reward.
package yo.lib.mp.model.ad;

import android.app.Activity;

public final class AndroidRewardedVideoOwner extends RewardedVideoOwner {
    public AndroidRewardedVideoOwner(String admobUnitId) {
        super(admobUnitId);
    }

    public final void showAd(Activity activity) {
        log("showAd(): no rewarded ad in this build");
        setRewarded(false);
        getOnAdClosed().dispatch(null);
    }
}
