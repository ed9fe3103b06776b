/*
 * Passes rewarded-ad events to its owner. Closing drops the shown ad, starts the next load and
 * then fires onAdClosed.
 */
package yo.lib.mp.model.ad;

import unnamed.RewardItem;
import unnamed.RewardedAdListener;

public final class RewardedVideoAdCallback extends RewardedAdListener {
   final AndroidRewardedVideoOwner owner;

   public RewardedVideoAdCallback(AndroidRewardedVideoOwner owner) {
      this.owner = owner;
   }

   public void onRewardedAdClosed() {
      this.owner.log("onRewardedVideoAdClosed");
      this.owner.setRewardedAd(null);
      this.owner.load();
      this.owner.getOnAdClosed().fire();
   }

   public void onRewardedAdFailedToShow(int code) {
      this.owner.log("onRewardedAdFailedToShow()");
   }

   public void onRewardedAdOpened() {
      this.owner.log("onRewardedVideoAdOpened");
   }

   /**
    * The rewarded flag is set before onRewarded fires, so listeners already see it as true;
    * opening or failing to show only logs.
    */
   public void onUserEarnedReward(RewardItem reward) {
      this.owner.log("onRewarded");
      this.owner.setRewarded(true);
      this.owner.getOnRewarded().fire();
   }
}
