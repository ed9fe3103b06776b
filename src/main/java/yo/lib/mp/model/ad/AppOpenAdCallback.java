package yo.lib.mp.model.ad;

import unnamed.FullScreenContentCallback;
import unnamed.NoArgAction;

import yo.lib.mp.model.YoModel;

public final class AppOpenAdCallback extends FullScreenContentCallback {
   final AndroidAppOpenAdOwner owner;
   final NoArgAction onClose;
   final NoArgAction onFailedToShow;

   public AppOpenAdCallback(AndroidAppOpenAdOwner owner, NoArgAction onClose, NoArgAction onFailedToShow) {
      this.owner = owner;
      this.onClose = onClose;
      this.onFailedToShow = onFailedToShow;
   }

   /**
    * Clears the held ad before notifying so listeners see no stale ad, then starts the next load,
    * when ads may be requested and none is loading, before firing onAdClosed.
    */
   public void onAdClosed() {
      this.owner.log("onAppOpenAdClosed");
      this.owner.setAd(null);
      this.onClose.invoke();
      if (YoModel.ad.getCanRequestAds() && !this.owner.isLoading()) {
         this.owner.load();
      }
      this.owner.getOnAdClosed().fireEmpty();
   }

   public void onAdOpened() {
      this.owner.log("onAppOpenAdOpened");
   }

   public void onFailedToShow(int code) {
      this.onFailedToShow.invoke();
   }
}
