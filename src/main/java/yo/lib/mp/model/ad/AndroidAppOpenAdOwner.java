package yo.lib.mp.model.ad;

import android.app.Activity;

import unnamed.NoArgAction;

public final class AndroidAppOpenAdOwner extends AppOpenAdOwner {
   public AndroidAppOpenAdOwner(String admobUnitId) {
      super(admobUnitId);
   }

   /**
    * Always ends in an exception, so neither callback is ever invoked from here.
    */
   public final void showAd(Activity activity, NoArgAction onClose, NoArgAction onFailedToShow) {
      this.getAd();
      // no ad is ever held, so showing always fails
      throw new IllegalStateException("Required value was null.");
   }
}
