/*
 * Walks the user through a landscape's trial state. doStart reads the trial counter: at zero it
 * shows an expired-trial dialog that offers a video ad. For a rewarded trial it shows an unlocked
 * message bar; otherwise it shows a full-version dialog with the landscape name and the trial days
 * left. clearTrialState resets an expired trial, moves the home location and the geo-location
 * settings off this landscape, and saves.
 */
package unnamed;

import yo.app.AndroidStage;
import yo.app.AppHost;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;

public final class LandscapeTrialTask extends BaseGuide {
   public final String landscapeId;

   public LandscapeTrialTask(FlexibleUpdateGuide host, String landscapeId) {
      super(host);
      this.landscapeId = landscapeId;
   }

   @Override
   public final void doStart() {
      String landscapeId = this.landscapeId;
      LandscapeInfo info = LandscapeInfoCollection.getOrNull(landscapeId);
      int trialDaysCounter = info.getTrialDaysCounter();
      String coverId = null;
      GuideController host = this.host;
      // A counter of zero means the trial is used up, so the dialog offers unlocking rather than
      // trying.
      if (trialDaysCounter == 0) {
         AppHost appHost = host.appHost;
         MainFragment fragment = (MainFragment) appHost.getController();
         LandscapeInfo expiredInfo = LandscapeInfoCollection.getOrNull(landscapeId);
         if (expiredInfo != null) {
            AppStage stage = appHost.getStage();
            String title = LocaleManager.translate("Landscape trial period is over");
            AndroidStage androidStage = (AndroidStage) stage;
            RewardedAdController controller = new RewardedAdController(androidStage.rootView.requireActivity(), title, null);
            controller.actionText = LocaleManager.translate("Unlock landscape");
            controller.prepare();
            controller.videoButtonText = LocaleManager.getWatchVideoMessage();
            // The result, dismiss and cancel handlers each carry this task or the looked-up info,
            // so follow-up work acts on the same landscape.
            controller.resultCallback = new ActionLambda2(27, this, expiredInfo);
            controller.allowVideoAd = true;
            controller.notNowText = LocaleManager.translate("Select a landscape");
            controller.onDismiss = new DialogDismissHandler(controller, 8, fragment, expiredInfo);
            controller.onCancel = new DeferredAction5(this, 21);
            controller.show(new DialogErrorHandler(9));
            return;
         }
         Errors.illegalState("Required value was null.");
         return;
      }
      if (info.isRewardedTrial()) {
         this.showUnlockedMessage();
         return;
      }
      LandscapeInfo currentInfo = LandscapeInfoCollection.getOrNull(landscapeId);
      String name;
      // Without a loaded manifest the dialog still opens, with ? as the name and no cover.
      if (currentInfo.hasManifest) {
         String manifestName = currentInfo.getManifest().getName();
         if (manifestName == null) {
            Errors.illegalState("Required value was null.");
            return;
         }
         name = LocaleManager.translate(manifestName);
         coverId = currentInfo.getManifest().coverId;
      } else {
         DebugLog.log("manifest is not loaded yet, trial dialog skipped");
         name = "?";
      }
      String message = StringConcat.concat(LocaleManager.format("\"{0}\" landscape is a part of Full Version.", name), " ",
            LocaleManager.translate("However, you can try it now."));
      AndroidStage androidStage = (AndroidStage) host.appHost.getStage();
      PaidFeatureDialog dialog = new RewardedAdController(androidStage.rootView.requireActivity(), name, message);
      dialog.actionText = LocaleManager.translate("Unlock landscape");
      dialog.buttonText = LocaleManager.translate("All the landscapes available in Full Version of YoWindow");
      // Unlike the expired branch, no video ad is offered here.
      dialog.allowVideoAd = false;
      dialog.coverId = coverId;
      dialog.trialDaysLeft = currentInfo.getTrialDaysCounter();
      dialog.show(new DialogErrorHandler(8));
      ClickHandler listener = new ClickHandler(this, 17);
      dialog.dismissSignal.addListener(listener);
   }

   public final void clearTrialState() {
      String landscapeId = this.landscapeId;
      LandscapeInfo info = LandscapeInfoCollection.getOrNull(landscapeId);
      // Only an expired trial has its timestamp and rewarded flag cleared; the location changes
      // below run in either case.
      if (info.getTrialDaysCounter() == 0) {
         info.setTrialTimestamp(0L);
         info.setRewardedTrial(false);
      }

      LocationManager2 manager = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
      LocationInfo home = ((LocationRepository) this.host.appHost.getModel().locations.value).getHomeLocation();
      if (home != null) {
         home.assertThread();
         // The parent location holds the landscape setting when there is one; otherwise the home
         // location is checked directly.
         LocationInfo target = home.parent;
         if (target == null) {
            target = home;
         }

         target.assertThread();
         // A location still on this landscape is switched to the fixed fallback id and applied,
         // and home is flagged as changed before it is applied too.
         if (AppUtilsKt.equalsNullSafe(target.landscapeId, landscapeId)) {
            target.setLandscapeId("com.yowindow.village");
            target.apply();
            home.getOrCreateChanges().infoChanged = true;
            home.apply();
         }

         LocationInfo3 settings = manager.geoLocationInfo;
         settings.ensureReady();
         if (AppUtilsKt.equalsNullSafe(settings.landscape, landscapeId)) {
            settings.setLandscape("com.yowindow.village");
            settings.dispatchPendingUpdate();
         }

         // Saves whether or not anything was replaced; with no home location, an illegal state is
         // reported and nothing is saved.
         manager.save();
         return;
      }
      Errors.illegalState("Required value was null.");
   }

   public final void showUnlockedMessage() {
      LandscapeInfo info = LandscapeInfoCollection.getOrNull(this.landscapeId);
      String name;
      if (info.hasManifest) {
         String manifestName = info.getManifest().getName();
         if (manifestName == null) {
            Errors.illegalState("Required value was null.");
            return;
         }
         name = LocaleManager.translate(manifestName);
      } else {
         DebugLog.log("manifest is not loaded yet, trial dialog skipped");
         name = "?";
      }

      MessageBar bar = this.host.appHost.getStage().createMessageBar();
      bar.message = LocaleManager.format("Landscape \"{0}\" unlocked.", name);
      // The count shown is the constant 3, not the landscape's stored counter.
      String daysLeft = LocaleManager.format("{0} days left", String.valueOf(3));
      // Russian needs a different plural form for this count
      bar.secondaryMessage = LocaleManager.getLanguageCode(LocaleManager.locale).equals("ru")
            ? StringUtil.replace(daysLeft, "\u0434\u043d\u0435\u0439", "\u0434\u043d\u044f")
            : daysLeft;
      bar.action = new GuideAction(this, 20);
      bar.show();
   }
}
