/*
 * Base class for loading a rewarded video ad through a queue of ad providers, with several retry
 * paths. load checks its preconditions, leaves any connection wait, stops the auto repeater and
 * marks the owner as loading. On a failure the load callback records the reason code, clears the
 * ad and dispatches onAdLoadError. If the device is offline it waits for connectivity; for
 * internal or network errors it starts the auto repeater. It then advances the provider index with
 * wrap-around and reloads unless it is back at the start index. dispose removes all signal
 * listeners and stops the waiting and repeating paths.
 */
package yo.lib.mp.model.ad;

import kotlin.jvm.internal.DefaultConstructorMarker;
import rs.core.MpLoggerKt;

import unnamed.Identifiable;
import unnamed.AnalyticsAsserts;
import unnamed.AppUtilsKt;
import unnamed.ArrayUtil;
import unnamed.AutoRepeater;
import unnamed.GarbageMonitor;
import unnamed.LazyValue;
import unnamed.NetworkConnectivity;
import unnamed.RewardedAd;
import unnamed.RewardedLoadListener;
import unnamed.SessionPrefs;
import unnamed.Signal;
import unnamed.SimpleListener;
import unnamed.SyncLazyValue;
import unnamed.UnitValue;

import yo.lib.mp.model.YoModel;

public abstract class RewardedVideoOwner {
   public static final Companion Companion = new Companion(null);
   private final String admobUnitId;
   private boolean isLoading;
   private boolean isRewarded;
   /**
    * Holds the reason code from the most recent failed load, kept for callers after the callback
    * returns.
    */
   private int lastLoadError;
   private final Signal onAdClosed;
   private final Signal onAdLoaded;
   private final Signal onAdLoadError;
   private final Signal onRewarded;
   /**
    * While running, calls autoRepeatLoad. Failures with code 0 or 2 start it, and load and dispose
    * stop it.
    */
   private final AutoRepeater autoRepeaterToLoad;
   private final LazyValue adProviderQueue$delegate;
   private int startAdProviderIndex;
   private int currentAdProviderIndex;
   /**
    * True while onConnectionChange is registered with connectivity state. load and dispose use it
    * to unregister the listener exactly once.
    */
   private boolean isWaitingForConnectionToLoad;
   private final SimpleListener onConnectionChange;
   public static final String LOG_TAG = "RewardedVideoOwner";

   public RewardedVideoOwner(String admobUnitId) {
      this.admobUnitId = admobUnitId;
      this.onAdClosed = new Signal(false);
      this.onAdLoaded = new Signal(false);
      this.onAdLoadError = new Signal(false);
      this.onRewarded = new Signal(false);
      this.autoRepeaterToLoad = new AutoRepeater(() -> autoRepeatLambda(this));
      this.adProviderQueue$delegate = new SyncLazyValue(() -> adProviderQueueLambda(this));
      this.adLoadCallback = new RewardedLoadListener() {
         public void onRewardedAdLoaded() {
            RewardedVideoOwner.this.log("onRewardedVideoAdLoaded");
            RewardedVideoOwner.this.isLoading = false;
            RewardedVideoOwner.this.getCurrentAdProvider();
            throw null;
         }

         public void onRewardedAdFailedToLoad(int reason) {
            RewardedVideoOwner.this.log("onRewardedVideoAdFailedToLoad: code=" + reason);
            RewardedVideoOwner.this.lastLoadError = reason;
            RewardedVideoOwner.this.isLoading = false;
            RewardedVideoOwner.this.setRewardedAd(null);
            RewardedVideoOwner.this.getOnAdLoadError().dispatch((Object)null);
            // While offline, the owner waits for connectivity instead of repeating, since every
            // attempt would fail the same way.
            if (!NetworkConnectivity.isNetworkAvailable()) {
               RewardedVideoOwner.this.setWaitingForConnectionToLoad(true);
               NetworkConnectivity.connectivityState.add(RewardedVideoOwner.this.getOnConnectionChange());
            } else if ((reason == 0 || reason == 2) && YoModel.ad.getCanRequestAds()) {
               RewardedVideoOwner.this.autoRepeaterToLoad.setRunning(true);
            }

            if (reason == 0) {
               RewardedVideoOwner.this.log("Internal error");
            }

            if (reason == 2) {
               RewardedVideoOwner.this.log("Network error");
            }

            if (reason == 3) {
               RewardedVideoOwner.this.log("No fill");
            }

            // With a queue of 2 and a start index of 0, a failure at 0 moves to 1 and reloads. A
            // failure at 1 wraps to 0, which matches the start index, so no immediate reload
            // follows. A reload here also undoes the wait or repeater set just above, because load
            // unregisters and stops them.
            int index = RewardedVideoOwner.this.getCurrentAdProviderIndex();
            RewardedVideoOwner owner = RewardedVideoOwner.this;
            owner.setCurrentAdProviderIndex(index + 1);
            if (RewardedVideoOwner.this.getCurrentAdProviderIndex() > RewardedVideoOwner.this.getAdProviderQueue().length - 1) {
               RewardedVideoOwner.this.setCurrentAdProviderIndex(0);
            }

            if (RewardedVideoOwner.this.getCurrentAdProviderIndex() != RewardedVideoOwner.this.getStartAdProviderIndex() && YoModel.ad.getCanRequestAds()) {
               RewardedVideoOwner.this.load();
            }
         }
      };
      this.onConnectionChange = new SimpleListener() {
         @Override
         public void onEvent() {
            if (NetworkConnectivity.isNetworkAvailable()) {
               // The listener removes itself once the network is back, so one connectivity
               // recovery triggers one reload.
               NetworkConnectivity.connectivityState.remove(this);
               if (YoModel.ad.getCanRequestAds()) {
                  RewardedVideoOwner.this.load();
               }
            }

         }
      };
   }

   // Bridges called by the lambda classes
   public static UnitValue autoRepeatLambda(RewardedVideoOwner owner) {
      return autoRepeaterToLoad$lambda$0(owner);
   }

   public static CharSequence providerIdLambda() {
      return adProviderQueue_delegate$lambda$0$0(null);
   }

   public static Identifiable[] adProviderQueueLambda(RewardedVideoOwner owner) {
      return adProviderQueue_delegate$lambda$0(owner);
   }

   private final Identifiable[] getAdProviderQueue() {
      return (Identifiable[])this.adProviderQueue$delegate.getValue();
   }

   private RewardedAd rewardedAd;
   private RewardedLoadListener adLoadCallback;

   public final String getAdmobUnitId() {
      return this.admobUnitId;
   }

   public final boolean isLoading() {
      return this.isLoading;
   }

   public final Signal getOnAdClosed() {
      return this.onAdClosed;
   }

   public final Signal getOnAdLoaded() {
      return this.onAdLoaded;
   }

   public final Signal getOnAdLoadError() {
      return this.onAdLoadError;
   }

   public final Signal getOnRewarded() {
      return this.onRewarded;
   }

   public final int getLastLoadError() {
      return this.lastLoadError;
   }

   public final RewardedAd getRewardedAd() {
      return null;
   }

   public final void setRewardedAd(RewardedAd rewardedAd) {
   }

   public final boolean isRewarded() {
      return this.isRewarded;
   }

   public final void setRewarded(boolean isRewarded) {
      this.isRewarded = isRewarded;
   }

   public final int getCurrentAdProviderIndex() {
      return this.currentAdProviderIndex;
   }

   public final void setCurrentAdProviderIndex(int currentAdProviderIndex) {
      this.currentAdProviderIndex = currentAdProviderIndex;
   }

   public final int getStartAdProviderIndex() {
      return this.startAdProviderIndex;
   }

   public final void setStartAdProviderIndex(int startAdProviderIndex) {
      this.startAdProviderIndex = startAdProviderIndex;
   }

   public final boolean isWaitingForConnectionToLoad() {
      return this.isWaitingForConnectionToLoad;
   }

   public final void setWaitingForConnectionToLoad(boolean isWaitingForConnectionToLoad) {
      this.isWaitingForConnectionToLoad = isWaitingForConnectionToLoad;
   }

   public final SimpleListener getOnConnectionChange() {
      return this.onConnectionChange;
   }

   public final boolean isLoaded() {
      return false;
   }

   public final void loadIfRequired() {
      // This is the guarded entry point. It checks every condition under which load would throw,
      // and it also requires a free license.
      if (YoModel.INSTANCE.getLicenseManager().isFree() && YoModel.ad.getCanRequestAds() && !this.isLoading && !this.isLoaded()) {
         this.load();
      }

   }

   public final Identifiable getCurrentAdProvider() {
      Identifiable provider = this.getAdProviderQueue()[this.currentAdProviderIndex];
      return null;
   }

   public final void load() {
      // The three preconditions throw IllegalStateException rather than returning quietly, so
      // callers must check canRequestAds, isLoading and isLoaded first.
      if (!YoModel.ad.getCanRequestAds()) {
         throw new IllegalStateException("Check failed.");
      } else if (this.isLoading) {
         throw new IllegalStateException("Attempt to load while loading");
      } else if (this.isLoaded()) {
         throw new IllegalStateException("Already loaded");
      } else {
         // Leaves the connection wait before requesting, so that a later network change cannot
         // start a second load on top of this one.
         if (this.isWaitingForConnectionToLoad) {
            this.isWaitingForConnectionToLoad = false;
            NetworkConnectivity.connectivityState.remove(this.onConnectionChange);
         }

         // Stops the repeater so it cannot call load while this request is in progress.
         this.autoRepeaterToLoad.setRunning(false);
         this.isLoading = true;
         this.getCurrentAdProvider();
         throw null;
      }
   }

   private final void autoRepeatLoad() {
      // Rechecks canRequestAds because the permission may have changed since the repeater started,
      // and load would throw without it.
      MpLoggerKt.p("RewardedVideoOwner.autoRepeatLoad(), autoRepeater.counter=" + this.autoRepeaterToLoad.counter);
      if (YoModel.ad.getCanRequestAds()) {
         this.load();
      }
   }

   private static final UnitValue autoRepeaterToLoad$lambda$0(RewardedVideoOwner owner) {
      owner.autoRepeatLoad();
      return UnitValue.INSTANCE;
   }

   public final void log(String message) {
      // Messages are written only while the debugLogged flag is set.
      if (AnalyticsAsserts.debugLogged) {
         MpLoggerKt.p("RewardedVideoOwner", message);
      }
   }

   public final void pause() {
      this.log("pause");
   }

   public final void resume() {
      this.log("resume");
   }

   /**
    * Clears the four signals and leaves the connection wait and repeat paths, so no further
    * automatic load starts from this owner.
    */
   public final void dispose() {
      this.log("dispose");
      this.onAdClosed.removeAll();
      this.onAdLoaded.removeAll();
      this.onAdLoadError.removeAll();
      this.onRewarded.removeAll();
      if (this.isWaitingForConnectionToLoad) {
         this.isWaitingForConnectionToLoad = false;
         NetworkConnectivity.connectivityState.remove(this.onConnectionChange);
      }

      this.autoRepeaterToLoad.setRunning(false);
   }

   private static final CharSequence adProviderQueue_delegate$lambda$0$0(Identifiable it) {
      return it.getId();
   }

   private static final Identifiable[] adProviderQueue_delegate$lambda$0(RewardedVideoOwner this$0) {
      // Follows the same signature scheme as the native owner, under the rewarded keys. For
      // example, ids x and y are stored as "x,y", and a change to that signature clears the
      // remembered good provider.
      Identifiable[] result = YoModel.ad.composeAdProviderQueue();
      String last = ArrayUtil.joinToString(result, ",", it -> adProviderQueue_delegate$lambda$0$0((Identifiable) it), 30);
      if (!AppUtilsKt.areEqual(GarbageMonitor.get("last_rewarded_providers"), last)) {
         SessionPrefs.setOrRemoveString("last_rewarded_providers", last);
         SessionPrefs.setOrRemoveString("last_good_rewarded_provider_id", null);
      }

      GarbageMonitor.get("last_good_rewarded_provider_id");
      int i = result.length - 1;
      if (i >= 0) {
         Identifiable adProvider = result[i];
         throw null;
      }

      return result;
   }

   /**
    * The app's rewarded video owner, as YoAdvertisingFeatures makes it (the stand-in that loads no
    * ad), for a caller that asks for the default one (ComposeValueConverter case 8).
    */
   public static RewardedVideoOwner createDefault() {
      return YoAdvertisingFeatures.INSTANCE.createRewardedVideoOwner();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
