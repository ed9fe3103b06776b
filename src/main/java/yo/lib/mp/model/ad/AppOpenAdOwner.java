/*
 * Tracks loading of app-open ads for one ad unit and retries when a load fails. Outcomes go out on
 * three signals: load error, loaded and closed. A failed load moves to the next provider in a
 * lazily built queue and starts another load at once, until the index wraps back to the start
 * index. After that it waits for connectivity, or turns on an auto-repeater for a timed retry.
 * load() sets the shared isLoading flag, the load callback clears it, and dispose detaches every
 * listener.
 */
package yo.lib.mp.model.ad;

import unnamed.StringConcat;

import unnamed.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import rs.core.MpLoggerKt;

import unnamed.ActionDispatcher;
import unnamed.AdLoadCallback;
import unnamed.AnalyticsAsserts;
import unnamed.AppOpenAd;
import unnamed.AssertUtils;
import unnamed.AutoRepeater;
import unnamed.CollectionUtils;
import unnamed.SimpleListener;
import unnamed.Identifiable;
import unnamed.Lazy;
import unnamed.NetworkConnectivity;
import unnamed.SessionPrefs;
import unnamed.Signal;
import unnamed.SynchronizedLazy;
import unnamed.UnitValue;

import yo.lib.mp.model.YoModel;

public abstract class AppOpenAdOwner {
   public static final String LOG_TAG = "AppOpenAdOwner";
   public static final Companion Companion = new Companion(null);
   private final String admobUnitId;
   private AppOpenAd ad;
   /**
    * Carries the integer error code of each failed load; AppOpenAdLoadTask listens to it and to
    * onAdLoaded while it waits.
    */
   private final Signal onAdLoadError;
   private final ActionDispatcher onAdLoaded;
   private final ActionDispatcher onAdClosed;
   private final SimpleListener onConnectionChange;
   /**
    * Index where a round of immediate retries stops: the failure handler only chains another load
    * while the current index differs from it.
    */
   private int startAdProviderIndex;
   private int lastLoadError;
   private boolean isLoading;
   private AdLoadCallback adLoadCallback;
   private final Lazy adProviderQueue$delegate;
   private final AutoRepeater autoRepeaterToLoad;
   private int currentAdProviderIndex;
   /**
    * True while onConnectionChange is registered with the connectivity state; load() and dispose()
    * clear it and unregister the listener.
    */
   private boolean isWaitingForConnectionToLoad;

   public AppOpenAdOwner(String admobUnitId) {
      super();
      this.admobUnitId = admobUnitId;
      this.onAdClosed = new ActionDispatcher(false);
      this.onAdLoaded = new ActionDispatcher(false);
      this.onAdLoadError = new Signal(false);
      // The repeater calls autoRepeatLoad. Only the failure handler turns it on, and only after
      // the whole queue was tried while the network is up; load() and dispose() turn it off.
      this.autoRepeaterToLoad = new AutoRepeater(() -> autoRepeaterToLoad$lambda$0(this));
      this.adProviderQueue$delegate = new SynchronizedLazy(() -> adProviderQueue_delegate$lambda$0(this));
      this.adLoadCallback = new AdLoadCallback() {
         public void onAdFailedToLoad(int code) {
            AppOpenAdOwner.this.log(StringConcat.appendInt(code, "onAppOpenAdFailedToLoad: code="));
            AppOpenAdOwner.this.lastLoadError = code;
            // isLoading is cleared before the error is dispatched, so a listener that calls load()
            // does not hit the "Attempt to load while loading" check.
            AppOpenAdOwner.this.isLoading = false;
            AppOpenAdOwner.this.setAd(null);
            AppOpenAdOwner.this.getOnAdLoadError().dispatch(code);
            // When offline, the owner waits for connectivity instead of counting on the repeater,
            // which the branch below only turns on when the network is up.
            if (!NetworkConnectivity.isNetworkAvailable()) {
               AppOpenAdOwner.this.setWaitingForConnectionToLoad(true);
               NetworkConnectivity.connectivityState.addListener(AppOpenAdOwner.this.getOnConnectionChange());
            }

            // Only codes 0, 2 and 3 get a readable label; any other code is logged only as the raw
            // number above.
            if (code == 0) {
               AppOpenAdOwner.this.log("Internal error");
            }

            if (code == 2) {
               AppOpenAdOwner.this.log("Network error");
            }

            if (code == 3) {
               AppOpenAdOwner.this.log("No fill");
            }

            // move on to the next provider, wrapping around at the end of the queue
            AppOpenAdOwner.this.setCurrentAdProviderIndex(AppOpenAdOwner.this.getCurrentAdProviderIndex() + 1);
            if (AppOpenAdOwner.this.getCurrentAdProviderIndex() > AppOpenAdOwner.this.getAdProviderQueue().size() - 1) {
               AppOpenAdOwner.this.setCurrentAdProviderIndex(0);
            }

            // With three providers and a start index of 0, failures move the index 0→1 and 1→2,
            // and each move calls load(). The next failure makes it 3, which wraps to 0 and equals
            // the start, so the code falls through to the repeater. load() is safe to call here
            // because isLoading was already cleared.
            if (AppOpenAdOwner.this.getCurrentAdProviderIndex() != AppOpenAdOwner.this.getStartAdProviderIndex() && YoModel.ad.getCanRequestAds()) {
               AppOpenAdOwner.this.load();
            } else if (NetworkConnectivity.isNetworkAvailable()) {
               AppOpenAdOwner.this.autoRepeaterToLoad.setActive(true);
            }

         }

         public void onAdLoaded() {
            AppOpenAdOwner.this.log("onAppOpenAdLoaded");
            AppOpenAdOwner.this.isLoading = false;
            AppOpenAdOwner.this.getCurrentAdProvider();
            // no provider is ever available at this point
            throw null;
         }
      };
      // Handles the network coming back: it unregisters itself first so it runs only once, then
      // loads if ads may be requested; load() also clears the waiting flag.
      this.onConnectionChange = new SimpleListener() {
         @Override
         public void onEvent() {
            if (NetworkConnectivity.isNetworkAvailable()) {
               NetworkConnectivity.connectivityState.remove(this);
               if (YoModel.ad.getCanRequestAds()) {
                  AppOpenAdOwner.this.load();
               }

            }
         }
      };
   }

   public static final List adProviderQueue_delegate$lambda$0(AppOpenAdOwner owner) {
      Identifiable[] providers = YoModel.ad.composeAdProviderQueue();
      ArrayList<Identifiable> queue = new ArrayList<>();
      if (providers.length > 0) {
         // a non-empty provider list cannot be turned into a queue
         throw null;
      }

      // The comma-joined provider ids form the queue's identity, which is stored in session prefs
      // and compared on later builds.
      String queueId = CollectionUtils.joinToString(queue, ",", null, null, provider -> adProviderQueue_delegate$lambda$0$1((Identifiable)provider), 30);
      // a changed provider list invalidates the remembered good provider
      if (!queueId.equals(SessionPrefs.getString("last_app_open_providers"))) {
         SessionPrefs.setOrRemoveString("last_app_open_providers", queueId);
         SessionPrefs.setOrRemoveString("last_good_app_open_provider_id", null);
      }

      SessionPrefs.getString("last_good_app_open_provider_id");
      ListIterator<Identifiable> iterator = queue.listIterator(queue.size());
      // An empty provider list yields an empty queue.
      if (!iterator.hasPrevious()) {
         return queue;
      }

      iterator.previous();
      Checks.fail();
      return null;
   }

   private static final CharSequence adProviderQueue_delegate$lambda$0$1(Identifiable provider) {
      return provider.getId();
   }

   /**
    * Adapts autoRepeatLoad to the repeater's callback type, which must return the unit value.
    */
   public static final UnitValue autoRepeaterToLoad$lambda$0(AppOpenAdOwner owner) {
      owner.autoRepeatLoad();
      return UnitValue.INSTANCE;
   }

   private final List<Identifiable> getAdProviderQueue() {
      return (List)this.adProviderQueue$delegate.getValue();
   }

   /**
    * The repeater may fire after ads became disallowed, so each retry rechecks the flag and logs
    * the repeater's counter.
    */
   private final void autoRepeatLoad() {
      MpLoggerKt.p("AppOpenAdOwner.autoRepeatLoad(), autoRepeater.counter=" + this.autoRepeaterToLoad.counter);
      if (YoModel.ad.getCanRequestAds()) {
         this.load();
      }
   }

   /**
    * Removes every listener from the three signals, detaches the connectivity listener if it is
    * registered, and stops timed retries; isLoading is left unchanged.
    */
   public final void dispose() {
      this.log("dispose");
      this.onAdClosed.removeAll();
      this.onAdLoaded.removeAll();
      this.onAdLoadError.clear();
      if (this.isWaitingForConnectionToLoad) {
         this.isWaitingForConnectionToLoad = false;
         NetworkConnectivity.connectivityState.removeListener(this.onConnectionChange);
      }

      this.autoRepeaterToLoad.setActive(false);
   }

   public final void pause() {
      this.log("pause");
   }

   public final void resume() {
      this.log("resume");
   }

   public final String getAdmobUnitId() {
      return this.admobUnitId;
   }

   public final ActionDispatcher getOnAdLoaded() {
      return this.onAdLoaded;
   }

   public final Signal getOnAdLoadError() {
      return this.onAdLoadError;
   }

   public final ActionDispatcher getOnAdClosed() {
      return this.onAdClosed;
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

   public final boolean isLoading() {
      return this.isLoading;
   }

   public final Identifiable getCurrentAdProvider() {
      if (this.getAdProviderQueue().get(this.currentAdProviderIndex) == null) {
         return null;
      }

      Checks.fail();
      return null;
   }

   public final int getLastLoadError() {
      return this.lastLoadError;
   }

   public final AppOpenAd getAd() {
      return null;
   }

   public final void setAd(AppOpenAd ad) {
   }

   public final boolean isLoadedUnexpired() {
      return false;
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

   /**
    * Callers must check both preconditions: AppOpenAdCallback, AppOpenAdLoadTask,
    * onConnectionChange and autoRepeatLoad test canRequestAds and/or isLoading before calling,
    * because either failed check throws IllegalStateException.
    */
   public final void load() {
      if (!YoModel.ad.getCanRequestAds()) {
         throw new IllegalStateException("Check failed.");
      } else if (this.isLoading) {
         throw new IllegalStateException("Attempt to load while loading");
      } else {
         // Starting a load cancels the wait for connectivity and the timed retry, so neither can
         // start a second load while a request is running.
         if (this.isWaitingForConnectionToLoad) {
            this.isWaitingForConnectionToLoad = false;
            NetworkConnectivity.connectivityState.removeListener(this.onConnectionChange);
         }

         this.autoRepeaterToLoad.setActive(false);
         this.isLoading = true;
         this.getCurrentAdProvider();
         // no provider is ever available at this point
         throw null;
      }
   }

   /**
    * The args are appended after the message as a list, not formatted into it.
    */
   public final void log(String message, Object... args) {
      // Logs only when AnalyticsAsserts.debugLogged is set, under the tag "AppOpenAdOwner".
      if (AnalyticsAsserts.debugLogged) {
         MpLoggerKt.p("AppOpenAdOwner", (new StringBuilder(message)).append(", ").append(java.util.Arrays.toString(args)).toString());
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
